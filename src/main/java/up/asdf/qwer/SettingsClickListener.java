/*
 * Click listener that routes a click to one of twelve SettingsActivity handlers, chosen by kind,
 * passing the stored activity and the clicked view.
 */
package up.asdf.qwer;

import android.view.View;

import com.taldetec.activity.SettingsActivity;

/**
 * Click listener that forwards to one of the {@link SettingsActivity}
 * handlers, selected by {@code kind}.
 */
public final class SettingsClickListener implements View.OnClickListener {

    /**
     * Held strongly while a view keeps this listener.
     */
    public final SettingsActivity activity;
    public final int kind;

    public SettingsClickListener(SettingsActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        SettingsActivity activity = this.activity;
        // Kinds 0 to 4 cover back, rating, language, about and what's-new. Kinds 5 and 10 call two
        // separate handlers whose names differ only by a Page suffix, and 6 and 7 likewise split a
        // support page from a support widget.
        switch (kind) {
            case 0:
                SettingsActivity.goBack(activity, view);
                break;
            case 1:
                SettingsActivity.rateUs(activity, view);
                break;
            case 2:
                SettingsActivity.showLanguageSheet(activity, view);
                break;
            case 3:
                SettingsActivity.openAboutUs(activity, view);
                break;
            case 4:
                SettingsActivity.openWhatsNew(activity, view);
                break;
            case 5:
                SettingsActivity.openInstagramPage(activity, view);
                break;
            case 6:
                SettingsActivity.openSupportPage(activity, view);
                break;
            case 7:
                SettingsActivity.openSupportWidget(activity, view);
                break;
            case 8:
                SettingsActivity.openPrivacyPolicy(activity, view);
                break;
            case 9:
                SettingsActivity.openTermsOfUse(activity, view);
                break;
            case 10:
                SettingsActivity.openInstagram(activity, view);
                break;
            // Kind 11 and any unmatched value, negatives included, run shareApp.
            default:
                SettingsActivity.shareApp(activity, view);
                break;
        }
    }
}
