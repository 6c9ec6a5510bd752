// Rewrites android.support references in AARs to androidx with Jetifier's default mapping.
// Arguments: pairs of input and output archives.
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;
import java.io.File;
import java.util.HashSet;
import java.util.Set;

public class Jetify {
    public static void main(String[] args) {
        Set<FileMapping> files = new HashSet<>();
        // Walks the arguments two at a time, input first and then output; with an odd count, the
        // last lone argument is skipped.
        for (int i = 0; i + 1 < args.length; i += 2) {
            File out = new File(args[i + 1]);
            // Only pairs whose output is missing or older than its input are queued, so a rerun
            // with nothing changed transforms nothing.
            if (!out.exists() || out.lastModified() < new File(args[i]).lastModified()) {
                files.add(new FileMapping(new File(args[i]), out));
            }
        }
        // With nothing stale, return before building the processor and loading the default
        // mapping.
        if (files.isEmpty()) return;
        Processor processor = Processor.Companion.createProcessor3(
                ConfigParser.INSTANCE.loadDefaultConfig(), false, false, true, false, false, null);
        processor.transform2(files, true, false);
    }
}
