// Rewrites the support-library references of the AARs whose file name starts with the given prefix to
// androidx, in place, as Gradle's Jetifier does (SmartRefreshLayout 2.x is built against the support library).
// Run by exec-maven-plugin with jetifier-processor on the class path: java Jetify.java <aar dir> <prefix>.
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Set;

public class Jetify {
    public static void main(String[] args) throws Exception {
        // listFiles gives null when the first argument is not a readable directory, so the run
        // then ends without work.
        File[] aars = new File(args[0]).listFiles((d, n) -> n.startsWith(args[1]) && n.endsWith(".aar"));
        if (aars == null) return;
        Processor processor = Processor.Companion.createProcessor3(ConfigParser.INSTANCE.loadDefaultConfig(),
                false, false, true, false, false, null);
        for (File aar : aars) {
            File done = new File(aar.getPath() + ".jetified");
            // A marker at least as new as the AAR means it is already rewritten; a freshly
            // replaced AAR is newer and is processed again.
            if (done.exists() && done.lastModified() >= aar.lastModified()) continue;
            File out = new File(aar.getPath() + ".tmp");
            // Writes to a .tmp file first, so the AAR is replaced only after the transform
            // returns.
            processor.transform2(Set.of(new FileMapping(aar, out)), true, false);
            Files.move(out.toPath(), aar.toPath(), StandardCopyOption.REPLACE_EXISTING);
            done.createNewFile();
        }
    }
}
