/*
 * Rewrites each .class file in place under every folder named on the command line. main collects
 * the paths, and rewrite parses the constant pool entry by entry, passes each CONSTANT_Utf8 string
 * through map and copies the bytes after the pool unchanged. map applies MAP's pairs in order, in
 * both slash and dot forms. Order matters: specific entries such as ViewPager come before the
 * broader android/support/v4/view/.
 */
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Stream;

/**
 * Build step: points the class files under the given folders from the old Android support library
 * at AndroidX, as Android's jetifier does for libraries that still name it (SmartRefreshLayout, the
 * emoji library).
 * Only the constant pool's strings change; everything else is copied as is.
 * Run as {@code java Jetify.java DIR...}.
 */
public class Jetify {

    /** Old prefix, new prefix, applied in order. */
    private static final String[][] MAP = {
            {"android/support/annotation/", "androidx/annotation/"},
            {"android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout"},
            {"android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout"},
            {"android/support/v4/content/", "androidx/core/content/"},
            {"android/support/v4/view/animation/", "androidx/interpolator/view/animation/"},
            {"android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager"},
            {"android/support/v4/view/", "androidx/core/view/"},
            {"android/support/v4/widget/NestedScrollView", "androidx/core/widget/NestedScrollView"},
            {"android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView"},
            {"android/support/v7/widget/AppCompat", "androidx/appcompat/widget/AppCompat"},
    };

    /**
     * The path list is collected fully and its stream closed before any file is overwritten. A
     * second run changes nothing, because mapped strings no longer hold any old prefix.
     */
    public static void main(String[] args) throws IOException {
        for (String dir : args) {
            List<Path> classes;
            try (Stream<Path> files = Files.walk(Path.of(dir))) {
                classes = files.filter(p -> p.toString().endsWith(".class")).toList();
            }
            for (Path path : classes) {
                Files.write(path, rewrite(Files.readAllBytes(path)));
            }
        }
    }

    private static byte[] rewrite(byte[] bytes) throws IOException {
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(bytes));
        ByteArrayOutputStream buffer = new ByteArrayOutputStream(bytes.length + 256);
        DataOutputStream out = new DataOutputStream(buffer);
        out.writeInt(in.readInt());     // magic
        out.writeInt(in.readInt());     // minor, major version
        // The count is one more than the number of slots, and slots are numbered from 1, so the
        // loop starts at 1.
        int count = in.readUnsignedShort();
        out.writeShort(count);
        for (int i = 1; i < count; i++) {
            int tag = in.readUnsignedByte();
            out.writeByte(tag);
            switch (tag) {
                // readUTF and writeUTF use the same modified UTF-8 with a two-byte length as the
                // class file format; a mapped string over 65535 bytes would throw.
                case 1 -> out.writeUTF(map(in.readUTF()));
                case 7, 8, 16, 19, 20 -> out.writeShort(in.readUnsignedShort());
                case 15 -> {
                    out.writeByte(in.readUnsignedByte());
                    out.writeShort(in.readUnsignedShort());
                }
                // Four-byte entries: Integer, Float, the member references, NameAndType, Dynamic
                // and InvokeDynamic.
                case 3, 4, 9, 10, 11, 12, 17, 18 -> out.writeInt(in.readInt());
                case 5, 6 -> {
                    out.writeLong(in.readLong());
                    // Example: a Long at slot 5 means the next entry is at slot 7.
                    i++;    // takes two entries
                }
                // An unknown tag gives no entry length to skip by, so the file is left unwritten
                // because the exception escapes before Files.write.
                default -> throw new IOException("unknown constant pool tag " + tag);
            }
        }
        // Indexes into the pool stay valid here, since the number and order of entries are
        // unchanged.
        in.transferTo(out);
        return buffer.toByteArray();
    }

    /**
     * Example: "Landroid/support/v4/view/ViewPager;" becomes
     * "Landroidx/viewpager/widget/ViewPager;", and the later v4/view/ pair no longer matches it.
     * "android.support.annotation.NonNull" becomes "androidx.annotation.NonNull" through the
     * dotted form.
     */
    private static String map(String text) {
        for (String[] pair : MAP) {
            text = text.replace(pair[0], pair[1]).replace(pair[0].replace('/', '.'), pair[1].replace('/', '.'));
        }
        return text;
    }
}
