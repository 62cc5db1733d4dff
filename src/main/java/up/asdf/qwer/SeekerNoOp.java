/*
 * Holds one static release method with an empty body that does nothing.
 */
package up.asdf.qwer;

import com.google.android.exoplayer2.extractor.BinarySearchSeeker;

public final class SeekerNoOp {
    public static void release(BinarySearchSeeker.TimestampSeeker timestampSeeker) {}
}
