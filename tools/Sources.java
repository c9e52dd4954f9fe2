import java.io.IOException;
import java.nio.file.*;
import java.util.*;
import java.util.stream.*;

/**
 * The compile set, run as a single-file Java program (java tools/Sources.java BASEDIR OUT_DIR) by
 * exec-maven-plugin in generate-sources: every file of src/main/java except those named in
 * excluded-sources.txt is mirrored into OUT_DIR, the build's one Java and Kotlin source root
 * (besides stubs/ and the generated R classes). Unchanged files keep their time stamps; files no
 * longer in the set are removed.
 */
public class Sources {
    public static void main(String[] args) throws IOException {
        Path base = Paths.get(args[0]).toAbsolutePath();
        Path src = base.resolve("src/main/java");
        Path out = Paths.get(args[1]).toAbsolutePath();
        Set<String> excluded = new HashSet<>();
        for (String line : Files.readAllLines(base.resolve("excluded-sources.txt"))) {
            String path = line.replaceFirst("#.*", "").trim();
            if (path.isEmpty()) continue;
            if (!Files.isRegularFile(src.resolve(path)))
                throw new IllegalStateException("excluded-sources.txt names a file that is not there: " + path);
            excluded.add(path);
        }
        Set<Path> wanted = new HashSet<>();
        int copied = 0;
        try (Stream<Path> s = Files.walk(src)) {
            for (Path f : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
                String rel = src.relativize(f).toString().replace('\\', '/');
                if (excluded.contains(rel)) continue;
                Path dest = out.resolve(rel);
                wanted.add(dest);
                if (Files.exists(dest) && Files.size(dest) == Files.size(f)
                        && Arrays.equals(Files.readAllBytes(dest), Files.readAllBytes(f))) continue;
                Files.createDirectories(dest.getParent());
                Files.copy(f, dest, StandardCopyOption.REPLACE_EXISTING);
                copied++;
            }
        }
        int removed = 0;
        if (Files.isDirectory(out)) try (Stream<Path> s = Files.walk(out)) {
            for (Path f : s.filter(Files::isRegularFile).collect(Collectors.toList()))
                if (!wanted.contains(f)) { Files.delete(f); removed++; }
        }
        System.out.printf("[sources] %d files in the build, %d left out (excluded-sources.txt); %d copied, %d removed%n",
                wanted.size(), excluded.size(), copied, removed);
    }
}
