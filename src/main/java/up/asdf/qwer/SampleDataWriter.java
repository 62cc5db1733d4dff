/*
 * Forwards sample bytes to a TrackOutput, either read from a DataReader or copied from a
 * ParsableByteArray.
 */
package up.asdf.qwer;

import com.google.android.exoplayer2.extractor.TrackOutput;
import com.google.android.exoplayer2.upstream.DataReader;
import com.google.android.exoplayer2.util.ParsableByteArray;

import java.io.IOException;

public final class SampleDataWriter {

    public static int readSampleData(TrackOutput output, DataReader dataReader, int length, boolean allowEndOfInput) throws IOException {
        // The final 0 is TrackOutput.SAMPLE_DATA_PART_MAIN, which marks these bytes as main sample
        // data.
        return output.sampleData(dataReader, length, allowEndOfInput, 0);
    }

    public static void writeSampleData(TrackOutput output, ParsableByteArray data, int length) {
        output.sampleData(data, length, 0);
    }
}
