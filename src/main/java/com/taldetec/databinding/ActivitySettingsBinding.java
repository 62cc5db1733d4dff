/*
 * Binds the settings screen's layout to typed references. inflate turns R.layout.activity_settings
 * into a view tree and hands its root to bind. bind looks up each of 45 required child views by
 * resource id and passes them, with the LinearLayoutCompat root, to the private constructor, which
 * stores them in public final fields. Callers use inflate with a LayoutInflater or call bind on a
 * tree they already hold, and must get the binding before reading any field. A layout missing any
 * one of those ids, or whose root has another class, makes bind throw rather than return a partly
 * filled binding.
 */
package com.taldetec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvanex.ekaemin.plusplusbortzi.drawing.R;

/**
 * Holds one reference per required child plus the root. Instances come only from bind, so every
 * field is set and non-null for the binding's whole life.
 */
public final class ActivitySettingsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it with its narrower
   * LinearLayoutCompat type.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Twelve of the thirteen btn-prefixed fields are ConstraintLayout containers. btnClose alone is
   * an AppCompatImageView, so the btn fields share no type narrower than View.
   */
  @NonNull
  public final ConstraintLayout btnAboutApp;

  @NonNull
  public final ConstraintLayout btnChangeLang;

  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final ConstraintLayout btnContact;

  @NonNull
  public final ConstraintLayout btnFollowUs;

  @NonNull
  public final ConstraintLayout btnGetPremium;

  @NonNull
  public final ConstraintLayout btnHelpSupport;

  @NonNull
  public final ConstraintLayout btnPrivacy;

  @NonNull
  public final ConstraintLayout btnRateUs;

  @NonNull
  public final ConstraintLayout btnRemoveAds;

  @NonNull
  public final ConstraintLayout btnShareApp;

  @NonNull
  public final ConstraintLayout btnTerms;

  @NonNull
  public final ConstraintLayout btnWhatsNew;

  @NonNull
  public final AppCompatImageView imgAboutApp;

  @NonNull
  public final AppCompatImageView imgChangeLang;

  @NonNull
  public final AppCompatImageView imgContactUs;

  @NonNull
  public final AppCompatImageView imgFollow;

  @NonNull
  public final AppCompatImageView imgGetPremium;

  @NonNull
  public final AppCompatImageView imgHelpAndSupport;

  @NonNull
  public final AppCompatImageView imgPrivacy;

  @NonNull
  public final AppCompatImageView imgRateUs;

  @NonNull
  public final AppCompatImageView imgRemoveAds;

  @NonNull
  public final AppCompatImageView imgShare;

  @NonNull
  public final AppCompatImageView imgTerms;

  @NonNull
  public final AppCompatImageView imgWhatsNew;

  /**
   * The iv fields are separate views from the img fields, each found under its own id such as
   * iv_about or iv_wn.
   */
  @NonNull
  public final AppCompatImageView ivAbout;

  @NonNull
  public final AppCompatImageView ivContact;

  @NonNull
  public final AppCompatImageView ivFollow;

  @NonNull
  public final AppCompatImageView ivLang;

  @NonNull
  public final AppCompatImageView ivPrivacy;

  @NonNull
  public final AppCompatImageView ivRate;

  @NonNull
  public final AppCompatImageView ivShare;

  @NonNull
  public final AppCompatImageView ivTerms;

  @NonNull
  public final AppCompatImageView ivWn;

  /**
   * The only SwitchCompat in the binding, found under R.id.switchRemoveAds.
   */
  @NonNull
  public final SwitchCompat switchRemoveAds;

  /**
   * Found under R.id.toolbar. ActivityWhatsNewBinding also looks up an id of that name, but each
   * binding searches only its own tree.
   */
  @NonNull
  public final RelativeLayout toolbar;

  /**
   * The tv fields are TextView references found under ids like tv_about. There are nine of them,
   * sharing their suffixes with the nine iv fields.
   */
  @NonNull
  public final TextView tvAbout;

  @NonNull
  public final TextView tvContact;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final TextView tvLang;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TextView tvRate;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvTerms;

  @NonNull
  public final TextView tvWn;

  /**
   * Private, so a binding can only be built by bind after every lookup has succeeded. The argument
   * order must match the call in bind exactly: most parameters share a type, so a swap would
   * compile yet bind the wrong view.
   */
  private ActivitySettingsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ConstraintLayout btnAboutApp, @NonNull ConstraintLayout btnChangeLang,
      @NonNull AppCompatImageView btnClose, @NonNull ConstraintLayout btnContact,
      @NonNull ConstraintLayout btnFollowUs, @NonNull ConstraintLayout btnGetPremium,
      @NonNull ConstraintLayout btnHelpSupport, @NonNull ConstraintLayout btnPrivacy,
      @NonNull ConstraintLayout btnRateUs, @NonNull ConstraintLayout btnRemoveAds,
      @NonNull ConstraintLayout btnShareApp, @NonNull ConstraintLayout btnTerms,
      @NonNull ConstraintLayout btnWhatsNew, @NonNull AppCompatImageView imgAboutApp,
      @NonNull AppCompatImageView imgChangeLang, @NonNull AppCompatImageView imgContactUs,
      @NonNull AppCompatImageView imgFollow, @NonNull AppCompatImageView imgGetPremium,
      @NonNull AppCompatImageView imgHelpAndSupport, @NonNull AppCompatImageView imgPrivacy,
      @NonNull AppCompatImageView imgRateUs, @NonNull AppCompatImageView imgRemoveAds,
      @NonNull AppCompatImageView imgShare, @NonNull AppCompatImageView imgTerms,
      @NonNull AppCompatImageView imgWhatsNew, @NonNull AppCompatImageView ivAbout,
      @NonNull AppCompatImageView ivContact, @NonNull AppCompatImageView ivFollow,
      @NonNull AppCompatImageView ivLang, @NonNull AppCompatImageView ivPrivacy,
      @NonNull AppCompatImageView ivRate, @NonNull AppCompatImageView ivShare,
      @NonNull AppCompatImageView ivTerms, @NonNull AppCompatImageView ivWn,
      @NonNull SwitchCompat switchRemoveAds, @NonNull RelativeLayout toolbar,
      @NonNull TextView tvAbout, @NonNull TextView tvContact, @NonNull TextView tvFollow,
      @NonNull TextView tvLang, @NonNull TextView tvPrivacy, @NonNull TextView tvRate,
      @NonNull TextView tvShare, @NonNull TextView tvTerms, @NonNull TextView tvWn) {
    // Only assignments happen here. No view is configured, so listeners and view state are left to
    // the caller.
    this.rootView = rootView;
    this.btnAboutApp = btnAboutApp;
    this.btnChangeLang = btnChangeLang;
    this.btnClose = btnClose;
    this.btnContact = btnContact;
    this.btnFollowUs = btnFollowUs;
    this.btnGetPremium = btnGetPremium;
    this.btnHelpSupport = btnHelpSupport;
    this.btnPrivacy = btnPrivacy;
    this.btnRateUs = btnRateUs;
    this.btnRemoveAds = btnRemoveAds;
    this.btnShareApp = btnShareApp;
    this.btnTerms = btnTerms;
    this.btnWhatsNew = btnWhatsNew;
    this.imgAboutApp = imgAboutApp;
    this.imgChangeLang = imgChangeLang;
    this.imgContactUs = imgContactUs;
    this.imgFollow = imgFollow;
    this.imgGetPremium = imgGetPremium;
    this.imgHelpAndSupport = imgHelpAndSupport;
    this.imgPrivacy = imgPrivacy;
    this.imgRateUs = imgRateUs;
    this.imgRemoveAds = imgRemoveAds;
    this.imgShare = imgShare;
    this.imgTerms = imgTerms;
    this.imgWhatsNew = imgWhatsNew;
    this.ivAbout = ivAbout;
    this.ivContact = ivContact;
    this.ivFollow = ivFollow;
    this.ivLang = ivLang;
    this.ivPrivacy = ivPrivacy;
    this.ivRate = ivRate;
    this.ivShare = ivShare;
    this.ivTerms = ivTerms;
    this.ivWn = ivWn;
    this.switchRemoveAds = switchRemoveAds;
    this.toolbar = toolbar;
    this.tvAbout = tvAbout;
    this.tvContact = tvContact;
    this.tvFollow = tvFollow;
    this.tvLang = tvLang;
    this.tvPrivacy = tvPrivacy;
    this.tvRate = tvRate;
    this.tvShare = tvShare;
    this.tvTerms = tvTerms;
    this.tvWn = tvWn;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayoutCompat, matching the cast bind applies
   * to the root.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is not attached anywhere and gets no LayoutParams from a
   * container.
   */
  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent as true needs a non-null parent, since parent.addView is called on it.
   */
  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, because with true LayoutInflater.inflate would return
    // parent instead of the layout's root, and bind would then search the wrong tree. Supplying
    // parent still lets the root's layout attributes become LayoutParams for that container.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    // The root is added by hand afterwards, so it joins parent as its last child, keeping the
    // LayoutParams built during inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    // If a child is missing, bind throws here, possibly after the root was already added to
    // parent.
    return bind(root);
  }

  /**
   * Works on any tree whose root is a LinearLayoutCompat with all 45 required ids beneath it,
   * whether it came from inflate or elsewhere. It creates no views; it only finds existing ones.
   */
  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The label and the String declared after the block share the name missingId without clashing,
    // because labels and variables are separate Java namespaces. The block ends in a return, so
    // control reaches the code after it only through a break.
    missingId: {
      // id is reassigned before every lookup, so after a break it holds exactly the id that
      // failed. For example, if btnAboutApp and btnChangeLang are found but btnClose is not, id
      // equals R.id.btnClose when control reaches the exception.
      id = R.id.btnAboutApp;
      // ViewBindings.findChildViewById searches the views beneath rootView and returns null when
      // none has this id. Its generic result is cast to the declared type at this assignment, so a
      // view of another class under this id fails with ClassCastException.
      ConstraintLayout btnAboutApp = ViewBindings.findChildViewById(rootView, id);
      if (btnAboutApp == null) {
        break missingId;
      }

      id = R.id.btnChangeLang;
      ConstraintLayout btnChangeLang = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeLang == null) {
        break missingId;
      }

      id = R.id.btnClose;
      AppCompatImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnContact;
      ConstraintLayout btnContact = ViewBindings.findChildViewById(rootView, id);
      if (btnContact == null) {
        break missingId;
      }

      id = R.id.btnFollowUs;
      ConstraintLayout btnFollowUs = ViewBindings.findChildViewById(rootView, id);
      if (btnFollowUs == null) {
        break missingId;
      }

      id = R.id.btnGetPremium;
      ConstraintLayout btnGetPremium = ViewBindings.findChildViewById(rootView, id);
      if (btnGetPremium == null) {
        break missingId;
      }

      id = R.id.btnHelpSupport;
      ConstraintLayout btnHelpSupport = ViewBindings.findChildViewById(rootView, id);
      if (btnHelpSupport == null) {
        break missingId;
      }

      id = R.id.btnPrivacy;
      ConstraintLayout btnPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (btnPrivacy == null) {
        break missingId;
      }

      id = R.id.btnRateUs;
      ConstraintLayout btnRateUs = ViewBindings.findChildViewById(rootView, id);
      if (btnRateUs == null) {
        break missingId;
      }

      id = R.id.btnRemoveAds;
      ConstraintLayout btnRemoveAds = ViewBindings.findChildViewById(rootView, id);
      if (btnRemoveAds == null) {
        break missingId;
      }

      id = R.id.btnShareApp;
      ConstraintLayout btnShareApp = ViewBindings.findChildViewById(rootView, id);
      if (btnShareApp == null) {
        break missingId;
      }

      id = R.id.btnTerms;
      ConstraintLayout btnTerms = ViewBindings.findChildViewById(rootView, id);
      if (btnTerms == null) {
        break missingId;
      }

      id = R.id.btnWhatsNew;
      ConstraintLayout btnWhatsNew = ViewBindings.findChildViewById(rootView, id);
      if (btnWhatsNew == null) {
        break missingId;
      }

      // From here the ids switch from camelCase to snake_case; for example, img_about_app is
      // stored in imgAboutApp. Lookups go by id, so only the R.id names must match the layout.
      id = R.id.img_about_app;
      AppCompatImageView imgAboutApp = ViewBindings.findChildViewById(rootView, id);
      if (imgAboutApp == null) {
        break missingId;
      }

      id = R.id.img_change_lang;
      AppCompatImageView imgChangeLang = ViewBindings.findChildViewById(rootView, id);
      if (imgChangeLang == null) {
        break missingId;
      }

      id = R.id.img_contact_us;
      AppCompatImageView imgContactUs = ViewBindings.findChildViewById(rootView, id);
      if (imgContactUs == null) {
        break missingId;
      }

      id = R.id.img_follow;
      AppCompatImageView imgFollow = ViewBindings.findChildViewById(rootView, id);
      if (imgFollow == null) {
        break missingId;
      }

      id = R.id.img_get_premium;
      AppCompatImageView imgGetPremium = ViewBindings.findChildViewById(rootView, id);
      if (imgGetPremium == null) {
        break missingId;
      }

      id = R.id.img_help_and_support;
      AppCompatImageView imgHelpAndSupport = ViewBindings.findChildViewById(rootView, id);
      if (imgHelpAndSupport == null) {
        break missingId;
      }

      id = R.id.img_privacy;
      AppCompatImageView imgPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (imgPrivacy == null) {
        break missingId;
      }

      id = R.id.img_rate_us;
      AppCompatImageView imgRateUs = ViewBindings.findChildViewById(rootView, id);
      if (imgRateUs == null) {
        break missingId;
      }

      id = R.id.img_remove_ads;
      AppCompatImageView imgRemoveAds = ViewBindings.findChildViewById(rootView, id);
      if (imgRemoveAds == null) {
        break missingId;
      }

      id = R.id.img_share;
      AppCompatImageView imgShare = ViewBindings.findChildViewById(rootView, id);
      if (imgShare == null) {
        break missingId;
      }

      id = R.id.img_terms;
      AppCompatImageView imgTerms = ViewBindings.findChildViewById(rootView, id);
      if (imgTerms == null) {
        break missingId;
      }

      // img_whatsNew mixes both naming styles, and the field name imgWhatsNew follows from it.
      id = R.id.img_whatsNew;
      AppCompatImageView imgWhatsNew = ViewBindings.findChildViewById(rootView, id);
      if (imgWhatsNew == null) {
        break missingId;
      }

      id = R.id.iv_about;
      AppCompatImageView ivAbout = ViewBindings.findChildViewById(rootView, id);
      if (ivAbout == null) {
        break missingId;
      }

      id = R.id.iv_contact;
      AppCompatImageView ivContact = ViewBindings.findChildViewById(rootView, id);
      if (ivContact == null) {
        break missingId;
      }

      id = R.id.iv_follow;
      AppCompatImageView ivFollow = ViewBindings.findChildViewById(rootView, id);
      if (ivFollow == null) {
        break missingId;
      }

      id = R.id.iv_lang;
      AppCompatImageView ivLang = ViewBindings.findChildViewById(rootView, id);
      if (ivLang == null) {
        break missingId;
      }

      id = R.id.iv_privacy;
      AppCompatImageView ivPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (ivPrivacy == null) {
        break missingId;
      }

      id = R.id.iv_rate;
      AppCompatImageView ivRate = ViewBindings.findChildViewById(rootView, id);
      if (ivRate == null) {
        break missingId;
      }

      id = R.id.iv_share;
      AppCompatImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.iv_terms;
      AppCompatImageView ivTerms = ViewBindings.findChildViewById(rootView, id);
      if (ivTerms == null) {
        break missingId;
      }

      id = R.id.iv_wn;
      AppCompatImageView ivWn = ViewBindings.findChildViewById(rootView, id);
      if (ivWn == null) {
        break missingId;
      }

      // No lookup depends on the result of another, so the order of the checks only decides which
      // missing id is reported first.
      id = R.id.switchRemoveAds;
      SwitchCompat switchRemoveAds = ViewBindings.findChildViewById(rootView, id);
      if (switchRemoveAds == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_about;
      TextView tvAbout = ViewBindings.findChildViewById(rootView, id);
      if (tvAbout == null) {
        break missingId;
      }

      id = R.id.tv_contact;
      TextView tvContact = ViewBindings.findChildViewById(rootView, id);
      if (tvContact == null) {
        break missingId;
      }

      id = R.id.tv_follow;
      TextView tvFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.tv_lang;
      TextView tvLang = ViewBindings.findChildViewById(rootView, id);
      if (tvLang == null) {
        break missingId;
      }

      id = R.id.tv_privacy;
      TextView tvPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacy == null) {
        break missingId;
      }

      id = R.id.tv_rate;
      TextView tvRate = ViewBindings.findChildViewById(rootView, id);
      if (tvRate == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tv_terms;
      TextView tvTerms = ViewBindings.findChildViewById(rootView, id);
      if (tvTerms == null) {
        break missingId;
      }

      // Last check: if tv_wn is the only missing id, every earlier lookup has already run and the
      // exception names tv_wn.
      id = R.id.tv_wn;
      TextView tvWn = ViewBindings.findChildViewById(rootView, id);
      if (tvWn == null) {
        break missingId;
      }

      // bind does not check the root's class first, so a root of another class throws
      // ClassCastException here, only after all 45 children were found.
      return new ActivitySettingsBinding((LinearLayoutCompat) rootView, btnAboutApp, btnChangeLang,
          btnClose, btnContact, btnFollowUs, btnGetPremium, btnHelpSupport, btnPrivacy, btnRateUs,
          btnRemoveAds, btnShareApp, btnTerms, btnWhatsNew, imgAboutApp, imgChangeLang,
          imgContactUs, imgFollow, imgGetPremium, imgHelpAndSupport, imgPrivacy, imgRateUs,
          imgRemoveAds, imgShare, imgTerms, imgWhatsNew, ivAbout, ivContact, ivFollow, ivLang,
          ivPrivacy, ivRate, ivShare, ivTerms, ivWn, switchRemoveAds, toolbar, tvAbout, tvContact,
          tvFollow, tvLang, tvPrivacy, tvRate, tvShare, tvTerms, tvWn);
    }
    // getResourceName returns the full name in package:type/entry form, so the message reads like
    // "Missing required view with ID: <package>:id/btnClose".
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, so a handler must catch that type. No binding is returned
    // in this case.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
