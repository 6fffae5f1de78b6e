/*
 * Reads the R sources named in a list file into a map from type to name to number, then scans the
 * resource dirs for the names each type defines, then writes one public pin for each defined name
 * that has a number. A type where no defined name has a number gets a single filler pin instead.
 * The three steps run in order in main and share only the maps given and defined. The two maps are
 * joined by type, and by name with dots turned into underscores. Output goes to values/public.xml
 * and values/pinned-ids.xml under the first argument, replacing any earlier files.
 */
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;

/**
 * Writes res/values/public.xml (and ids.xml) that pin the numbers of the given R classes for every
 * name that the resources being linked define, so that numeric ids keep their values.
 * usage: java PinIds.java <out res dir> <given R files list> <res dir>...
 *
 * aapt v1 needs type slot 0x7f01 to be attr or empty, and an unpinned type takes the lowest free slot:
 * anim (given 0x01) moves to 0x17 with its entry indexes, and every other type gets one pin.
 */
public class PinIds {
  static final Pattern CLASS = Pattern.compile("class\\s+(\\w+)\\s*\\{");
  /**
   * Matches both static int and static final int fields, with a hex or decimal value; an int[]
   * field fails because a bracket, not a name, follows int.
   */
  static final Pattern FIELD = Pattern.compile("static\\s+(?:final\\s+)?int\\s+(\\w+)\\s*=\\s*(0[xX][0-9a-fA-F]+|\\d+)\\s*;");
  /**
   * The alternation puts string-array and integer-array before string and integer, so the longer
   * tag wins, and \b rejects longer tags such as items. Group 2 is the attribute text up to the
   * first '>'. Attrs declared inside declare-styleable match too.
   */
  static final Pattern VALUE = Pattern.compile("<(string-array|integer-array|string|color|dimen|bool|integer|fraction|style|attr|array|plurals|drawable|item)\\b([^>]*)>");
  static final Pattern NAME = Pattern.compile("\\bname=\"([^\"]+)\"");
  static final Pattern TYPE = Pattern.compile("\\btype=\"([^\"]+)\"");
  static final Pattern ID_USE = Pattern.compile("@\\+?id/([A-Za-z0-9_.]+)");
  /**
   * Fields of R classes under any of these names all count as type id and land in one map; a name
   * found in two of them keeps the number read last.
   */
  static final Map<String, String> ALIAS = Map.of("Id", "id", "WidgetIds", "id", "id_2", "id", "ViewId", "id",
      "ViewIds", "id", "viewId", "id");
  static final int ANIM_TYPE = 0x17;

  public static void main(String[] a) throws IOException {
    Path out = Paths.get(a[0]);
    // 1. the given numbers: type -> name -> id
    Map<String, Map<String, Integer>> given = new TreeMap<>();
    for (String f : Files.readAllLines(Paths.get(a[1]))) {
      if (f.isBlank()) continue;
      // Comments are removed first so that a commented-out class or field is not read.
      String t = Files.readString(Paths.get(f), StandardCharsets.UTF_8).replaceAll("(?s)/\\*.*?\\*/", "").replaceAll("//[^\n]*", "");
      Matcher c = CLASS.matcher(t);
      List<int[]> starts = new ArrayList<>();
      List<String> names = new ArrayList<>();
      while (c.find()) { starts.add(new int[]{c.end()}); names.add(c.group(1)); }
      for (int i = 0; i < names.size(); i++) {
        String type = ALIAS.getOrDefault(names.get(i), names.get(i));
        if (type.equals("R") || type.equals("styleable")) continue;
        // A class's fields are taken from the text between its own header and the next header, so
        // nested R classes need no brace matching.
        int end = i + 1 < names.size() ? starts.get(i + 1)[0] : t.length();
        Matcher m = FIELD.matcher(t.substring(starts.get(i)[0], end));
        while (m.find()) {
          String v = m.group(2);
          // Parsing as long and narrowing to int keeps the bits of any 32-bit value: 0x7f0a0003
          // gives 2131361795, and a value above Integer.MAX_VALUE wraps to a negative int instead
          // of failing.
          int id = v.startsWith("0x") || v.startsWith("0X") ? (int) Long.parseLong(v.substring(2), 16) : (int) Long.parseLong(v);
          given.computeIfAbsent(type, k -> new TreeMap<>()).put(m.group(1), id);
        }
      }
    }
    // 2. what the resources define: type -> res names (styles keep their dots)
    Map<String, Set<String>> defined = new TreeMap<>();
    for (int i = 2; i < a.length; i++) {
      Path res = Paths.get(a[i]);
      if (!Files.isDirectory(res)) continue;
      try (Stream<Path> s = Files.walk(res, 2)) {
        for (Path p : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
          // The type is the directory name up to its first '-', so drawable-xhdpi gives drawable
          // and values-zh gives values.
          String dir = p.getParent().getFileName().toString(), type = dir.split("-")[0];
          String file = p.getFileName().toString();
          if (file.startsWith(".")) continue;
          boolean xml = file.endsWith(".xml");
          String body = xml ? Files.readString(p, StandardCharsets.UTF_8) : "";
          if (type.equals("values")) {
            // Removing XML comments keeps commented-out resources out of defined.
            body = body.replaceAll("(?s)<!--.*?-->", "");
            Matcher m = VALUE.matcher(body);
            while (m.find()) {
              Matcher n = NAME.matcher(m.group(2));
              if (!n.find()) continue;
              String tag = m.group(1), vt = tag;
              if (tag.equals("item")) {
                Matcher ty = TYPE.matcher(m.group(2));
                if (!ty.find()) continue;            // an item of a style or array
                vt = ty.group(1);
              } else if (tag.endsWith("array")) vt = "array";
              // An attr whose name starts with android: refers to a platform attr, not one defined
              // here.
              if (vt.equals("attr") && n.group(1).startsWith("android:")) continue;
              defined.computeIfAbsent(vt, k -> new TreeSet<>()).add(n.group(1));
            }
          } else {
            // The .9.png suffix is removed first, or else btn.9.png would leave btn.9; logo.webp
            // gives logo.
            String name = file.replaceAll("\\.9\\.png$", "").replaceAll("\\.[^.]+$", "");
            defined.computeIfAbsent(type, k -> new TreeSet<>()).add(name);
          }
          // Every XML file, values files included, adds the ids it declares or references with
          // @+id/ or @id/.
          if (xml) {
            Matcher m = ID_USE.matcher(body);
            while (m.find()) defined.computeIfAbsent("id", k -> new TreeSet<>()).add(m.group(1));
          }
        }
      }
    }
    // 3. pins
    Set<Integer> usedTypes = new TreeSet<>(List.of(0x01, ANIM_TYPE));
    // Slots 0x01 and 0x17 are reserved from the start, and the type byte of every given id is
    // marked used: 0x7f0a0003 marks 0x0a.
    for (Map<String, Integer> m : given.values()) for (int id : m.values()) usedTypes.add((id >> 16) & 0xff);
    StringBuilder pub = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<!-- written by build-tools/PinIds.java -->\n<resources>\n");
    StringBuilder ids = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
    int next = 0x02, pins = 0;
    // defined is a TreeMap, so types take fresh slots in name order and the same input always
    // gives the same output.
    for (Map.Entry<String, Set<String>> e : defined.entrySet()) {
      String type = e.getKey();
      Map<String, Integer> g = given.getOrDefault(type, Map.of());
      int count = 0, typeByte = -1;
      // These are the entry indexes already taken by this type's given ids, so a filler pin avoids
      // them.
      Set<Integer> entries = new HashSet<>();
      for (int id : g.values()) entries.add(id & 0xffff);
      for (String name : e.getValue()) {
        // R fields use underscores where style names have dots, so Theme.App is looked up as
        // Theme_App.
        Integer id = g.get(name.replace('.', '_'));
        if (id == null) continue;
        // anim ids move to type 0x17 and keep their entry index: 0x7f010005 becomes 0x7f170005.
        if (type.equals("anim")) id = 0x7f000000 | (ANIM_TYPE << 16) | (id & 0xffff);
        typeByte = (id >> 16) & 0xff;
        pub.append(String.format("    <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>%n", type, name, id));
        if (type.equals("id")) ids.append("    <item type=\"id\" name=\"").append(name).append("\"/>\n");
        count++;
      }
      // No defined name of this type has a given number, so one pin goes at a free entry.
      if (count == 0) {
        // one pin so that aapt does not put this type into slot 0x01
        if (!g.isEmpty()) typeByte = type.equals("anim") ? ANIM_TYPE : (g.values().iterator().next() >> 16) & 0xff;
        else { while (usedTypes.contains(next)) next++; typeByte = next; usedTypes.add(next); }
        // Takes the lowest entry index not yet used: with given entries 0, 1 and 3 it is 2, and it
        // is 0 when the type has no given ids.
        int entry = 0;
        while (entries.contains(entry)) entry++;
        // The TreeSet yields the alphabetically first name.
        String name = e.getValue().iterator().next();
        // For example, type byte 0x05 with entry 2 gives 0x7f050002.
        pub.append(String.format("    <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>%n", type, name, 0x7f000000 | (typeByte << 16) | entry));
        if (type.equals("id")) ids.append("    <item type=\"id\" name=\"").append(name).append("\"/>\n");
        count = 1;
      }
      pins += count;
    }
    Files.createDirectories(out.resolve("values"));
    Files.writeString(out.resolve("values/public.xml"), pub.append("</resources>\n"));
    Files.writeString(out.resolve("values/pinned-ids.xml"), ids.append("</resources>\n"));
    System.out.println("PinIds: " + pins + " pins over " + defined.size() + " types");
  }
}
