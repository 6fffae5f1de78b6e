import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;

/**
 * Keeps the staged copies of the generated ARouter route groups (ARouter$$Group$$*.java) to the routes whose
 * classes are staged too: a route whose screen or provider is not in the build yet is left out of the copy, with
 * its import, so that a group registers the screens that compile. Once every routed class is in the build, the
 * copy is the given file. The sources under src/main/java stay as they are.
 * usage: java StageRoutes.java <staged source dir>
 */
public class StageRoutes {
  static final Pattern PACKAGE = Pattern.compile("^\\s*package\\s+([\\w.]+)", Pattern.MULTILINE);
  static final Pattern DECL = Pattern.compile(
      "^(?:@[\\w.]+(?:\\([^)]*\\))?\\s+)*(?:(?:public|private|internal|protected|abstract|open|final|data|sealed|enum|annotation|static)\\s+)*"
          + "(?:class|interface|object)\\s+(\\w+)", Pattern.MULTILINE);
  static final Pattern IMPORT = Pattern.compile("^import\\s+([\\w.]+);\\s*$");
  static final Pattern ROUTE = Pattern.compile("atlas\\.put\\(\"([^\"]+)\",\\s*RouteMeta\\.build\\(RouteType\\.\\w+,\\s*([\\w.]+)\\.class");

  public static void main(String[] a) throws IOException {
    Path staged = Paths.get(a[0]);
    Path routes = staged.resolve("com/alibaba/android/arouter/routes");
    if (!Files.isDirectory(routes)) {
      return;
    }
    // the top-level classes that the staged sources declare
    Set<String> declared = new HashSet<>();
    List<Path> sources;
    try (Stream<Path> s = Files.walk(staged)) {
      sources = s.filter(p -> p.toString().endsWith(".kt") || p.toString().endsWith(".java")).collect(Collectors.toList());
    }
    for (Path p : sources) {
      String text = Files.readString(p, StandardCharsets.UTF_8);
      Matcher pm = PACKAGE.matcher(text);
      String pkg = pm.find() ? pm.group(1) + "." : "";
      Matcher dm = DECL.matcher(text);
      while (dm.find()) {
        declared.add(pkg + dm.group(1));
      }
    }
    try (DirectoryStream<Path> groups = Files.newDirectoryStream(routes, "ARouter$$Group$$*.java")) {
      for (Path group : groups) {
        List<String> lines = Files.readAllLines(group, StandardCharsets.UTF_8);
        Map<String, String> imports = new HashMap<>();
        for (String line : lines) {
          Matcher im = IMPORT.matcher(line);
          if (im.matches()) {
            String fq = im.group(1);
            imports.put(fq.substring(fq.lastIndexOf('.') + 1), fq);
          }
        }
        Set<String> missing = new TreeSet<>();
        int total = 0;
        List<String> kept = new ArrayList<>();
        for (String line : lines) {
          Matcher rm = ROUTE.matcher(line);
          if (rm.find()) {
            total++;
            String name = rm.group(2);
            String outer = name.contains(".") && !Character.isLowerCase(name.charAt(0)) ? name.substring(0, name.indexOf('.')) : name;
            String fq = imports.getOrDefault(outer, outer);
            if (!declared.contains(fq)) {
              missing.add(fq);
              continue;
            }
          }
          kept.add(line);
        }
        if (missing.isEmpty()) {
          continue;
        }
        kept.removeIf(line -> {
          Matcher im = IMPORT.matcher(line);
          return im.matches() && missing.contains(im.group(1));
        });
        Files.write(group, kept, StandardCharsets.UTF_8);
        System.out.println("[routes] " + group.getFileName() + ": " + (total - missing.size()) + " of " + total
            + " routes staged (the others' classes are not in the build)");
      }
    }
  }
}
