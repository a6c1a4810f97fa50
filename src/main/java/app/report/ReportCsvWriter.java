/*
 * Writes the report CSV on a coroutine. It opens the target file through a buffered writer and
 * writes the header with ReportWriter.writeHeader. Only when a range is given does it also write
 * the readings between the range's two bounds with ReportWriter.writeReadings and store the
 * returned value in progress.s. The result is Unit when readings were written and null when the
 * range is null. On failure, the writer and the throwable go to M4.b_2.r and the throwable is then
 * rethrown.
 */
package app.report;

import app.sensor.archive.SensorArchive;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ReportCsvWriter extends H7.j_2 implements Function2 {
    public final File $file;
    public final SensorReportConfig $config;
    public final B7.l_2 $range;
    public final P7.v_2 $progress;
    public final SensorArchive $tracker;

    public ReportCsvWriter(File file, SensorReportConfig sensorReportConfig, B7.l_2 range, P7.v_2 $progress, SensorArchive $tracker, F7.c_2 continuation) {
        super(2, continuation);
        this.$file = file;
        this.$config = sensorReportConfig;
        this.$range = range;
        this.$progress = $progress;
        this.$tracker = $tracker;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        i9.A_2 coroutineScope = (i9.A_2) obj;
        // Builds a new instance bound to the continuation through k, then runs its body with Unit.
        return ((ReportCsvWriter) k((F7.c_2) obj2, coroutineScope)).m(Unit.INSTANCE);
    }

    @Override
    public final F7.c_2 k(F7.c_2 continuation, Object obj) {
        return new ReportCsvWriter(this.$file, this.$config, this.$range, this.$progress, this.$tracker, continuation);
    }

    @Override
    public final Object m(Object obj) {
        try {
            B7.a_2.f(obj);
            // FileOutputStream truncates an existing file and throws FileNotFoundException when it
            // cannot open one; the outer catch rethrows that exception.
            BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(this.$file), e9.a_2.a));
            Unit unit;
            try {
                BufferedWriter $this$use = writer;
                ReportWriter.writeHeader($this$use, this.$config, this.$config.startEpochSecond, this.$config.endEpochSecond);
                // Stays null unless the readings branch below runs.
                unit = null;
                B7.l_2 range = this.$range;
                if (range != null) {
                    SensorReportConfig config = this.$config;
                    P7.v_2 progress = this.$progress;
                    SensorArchive tracker = this.$tracker;
                    BufferedWriter writer2 = $this$use;
                    // The range's s and t fields are read as Numbers and narrowed to int as the
                    // first and second bounds.
                    progress.s = ReportWriter.writeReadings(writer2, config, tracker, ((Number) range.s).intValue(), ((Number) range.t).intValue());
                    unit = Unit.INSTANCE;
                }
            } catch (Throwable e) {
                try {
                    throw e;
                } finally {
                    M4.b_2.r(writer, e);
                }
            }
            // Reached only when no throwable escaped, so close runs once on this path.
            writer.close();
            return unit;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked ones included, without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
