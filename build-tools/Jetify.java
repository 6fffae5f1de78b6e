import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.stream.*;

/**
 * What Android's Jetifier does to a library built on the old support library (ARouter 1.5.2): the support
 * classes that its class files name are pointed at their AndroidX classes, in the constant pool; the same for
 * material-dialogs 0.9.6.0 (the version whose builder QrcodeActivity calls) and its MaterialProgressBar.
 * usage: java Jetify.java <classes dir>...
 */
public class Jetify {
  static final String[][] MAP = {
      {"android/support/v4/app/Fragment", "androidx/fragment/app/Fragment"},
      {"android/support/v4/app/ActivityCompat", "androidx/core/app/ActivityCompat"},
      {"android/support/v4/app/ActivityOptionsCompat", "androidx/core/app/ActivityOptionsCompat"},
      {"android/support/annotation/", "androidx/annotation/"},
      // material-dialogs 0.9.6.0 and the MaterialProgressBar 1.4.2 its progress dialogs use
      {"android/support/v7/widget/AppCompatEditText", "androidx/appcompat/widget/AppCompatEditText"},
      {"android/support/v7/widget/TintTypedArray", "androidx/appcompat/widget/TintTypedArray"},
      {"android/support/v4/view/animation/PathInterpolatorCompat", "androidx/core/view/animation/PathInterpolatorCompat"},
      {"android/support/v4/graphics/ColorUtils", "androidx/core/graphics/ColorUtils"},
      {"android/support/v7/widget/", "androidx/recyclerview/widget/"},
      {"android/support/v4/util/SimpleArrayMap", "androidx/collection/SimpleArrayMap"},
      {"android/support/v4/content/ContextCompat", "androidx/core/content/ContextCompat"},
      {"android/support/v4/content/res/ResourcesCompat", "androidx/core/content/res/ResourcesCompat"},
      {"android/support/v4/graphics/drawable/DrawableCompat", "androidx/core/graphics/drawable/DrawableCompat"},
  };

  public static void main(String[] a) throws IOException {
    for (String dir : a) {
      if (!Files.isDirectory(Paths.get(dir))) {
        continue;
      }
      List<Path> classes;
      try (Stream<Path> s = Files.walk(Paths.get(dir))) {
        classes = s.filter(p -> p.toString().endsWith(".class")).collect(Collectors.toList());
      }
      for (Path p : classes) {
        byte[] in = Files.readAllBytes(p);
        if (!new String(in, StandardCharsets.ISO_8859_1).contains("android/support/")) {
          continue;
        }
        byte[] out = rewrite(in);
        if (out != null) {
          Files.write(p, out);
        }
      }
    }
  }

  /** The class file with its mapped UTF8 constants, or null when none is mapped. */
  static byte[] rewrite(byte[] in) throws IOException {
    DataInputStream r = new DataInputStream(new ByteArrayInputStream(in));
    ByteArrayOutputStream bytes = new ByteArrayOutputStream(in.length + 64);
    DataOutputStream w = new DataOutputStream(bytes);
    w.writeInt(r.readInt());
    w.writeShort(r.readUnsignedShort());
    w.writeShort(r.readUnsignedShort());
    int count = r.readUnsignedShort();
    w.writeShort(count);
    boolean changed = false;
    for (int i = 1; i < count; i++) {
      int tag = r.readUnsignedByte();
      w.writeByte(tag);
      switch (tag) {
        case 1: {
          String s = r.readUTF();
          String t = map(s);
          changed |= !t.equals(s);
          w.writeUTF(t);
          break;
        }
        case 3: case 4: w.writeInt(r.readInt()); break;
        case 5: case 6: w.writeLong(r.readLong()); i++; break;
        case 7: case 8: case 16: case 19: case 20: w.writeShort(r.readUnsignedShort()); break;
        case 9: case 10: case 11: case 12: case 17: case 18: w.writeInt(r.readInt()); break;
        case 15: w.writeByte(r.readUnsignedByte()); w.writeShort(r.readUnsignedShort()); break;
        default: throw new IOException("constant pool tag " + tag);
      }
    }
    if (!changed) {
      return null;
    }
    r.transferTo(w);
    w.flush();
    return bytes.toByteArray();
  }

  static String map(String s) {
    for (String[] m : MAP) {
      String from = m[0];
      int at = s.indexOf(from);
      while (at >= 0) {
        int end = at + from.length();
        // a whole class name (or a package prefix ending in '/'), not the start of a longer name
        if (from.endsWith("/") || end == s.length() || !Character.isJavaIdentifierPart(s.charAt(end))) {
          s = s.substring(0, at) + m[1] + s.substring(end);
          end = at + m[1].length();
        }
        at = s.indexOf(from, end);
      }
    }
    return s;
  }
}
