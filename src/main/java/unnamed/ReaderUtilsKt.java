/*
 * Reads a Reader fully into a String. readText sends the reader through copyTo with the default
 * 8192-char buffer. copyTo moves chunks from reader to writer until read returns -1 and returns
 * the number of chars copied. Neither method closes the reader or the writer, and checked I/O
 * exceptions pass through undeclared.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;

public abstract class ReaderUtilsKt {
   public static final String readText(Reader reader) {
      Intrinsics.checkNotNullParameter(reader, "<this>");
      StringWriter buffer = new StringWriter();
      // The 0 buffer size is a placeholder, since mask 2 makes copyTo$default use 8192 instead.
      copyTo$default(reader, buffer, 0, 2, null);
      String text = buffer.toString();
      Intrinsics.checkNotNullExpressionValue(text, "buffer.toString()");
      return text;
   }

   // Bit 2 of the mask selects the default buffer size of 8192 chars.
   public static long copyTo$default(Reader reader, Writer out, int bufferSize, int mask, Object unused) {
      if ((mask & 2) != 0) {
         bufferSize = 8192;
      }

      return copyTo(reader, out, bufferSize);
   }

   public static final long copyTo(Reader reader, Writer out, int bufferSize) {
      try {
         Intrinsics.checkNotNullParameter(reader, "<this>");
         Intrinsics.checkNotNullParameter(out, "out");
         char[] buffer = new char[bufferSize];
         long charsCopied = 0L;

         for(int read = reader.read(buffer); read >= 0; read = reader.read(buffer)) {
            out.write(buffer, 0, read);
            // Example: 20000 chars read with the default buffer may arrive as 8192, 8192 and 3616,
            // giving 20000.
            charsCopied += (long)read;
         }

         return charsCopied;
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows any throwable without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
