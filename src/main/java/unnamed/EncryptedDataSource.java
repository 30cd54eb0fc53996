/*
 * Decrypts media on the fly. open builds an AES/CBC/PKCS7Padding cipher in decrypt mode from the
 * key and IV given at construction, wraps the upstream source and data spec in an f70 stream, and
 * layers a CipherInputStream over it. read then pulls decrypted bytes from that stream, so open
 * must come before read. close drops the stream and closes upstream. Listener, header and URI
 * calls pass straight through to upstream.
 */
package unnamed;

import android.net.Uri;

import androidx.media2.exoplayer.external.ParserException;
import androidx.media2.exoplayer.external.upstream.AssetDataSource;
import androidx.media2.exoplayer.external.upstream.ContentDataSource;
import androidx.media2.exoplayer.external.upstream.DataSourceException;
import androidx.media2.exoplayer.external.upstream.FileDataSource;
import androidx.media2.exoplayer.external.upstream.RawResourceDataSource;
import androidx.media2.exoplayer.external.upstream.UdpDataSource;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

class EncryptedDataSource implements DataSource2 {
   private final byte[] iv;
   private final byte[] key;
   private final DataSource2 upstream;
   /**
    * Set by open and cleared by close; a non-null value marks an open source.
    */
   private CipherInputStream cipherStream;

   public EncryptedDataSource(DataSource2 upstream, byte[] key, byte[] iv) {
      this.upstream = upstream;
      this.key = key;
      this.iv = iv;
   }

   public final long open(g70 dataSpec) throws ParserException, AssetDataSource.AssetDataSourceException, ContentDataSource.ContentDataSourceException, DataSourceException, FileDataSource.FileDataSourceException, RawResourceDataSource.RawResourceDataSourceException, UdpDataSource.UdpDataSourceException, UnsupportedEncodingException {
      Cipher cipher = null;

      try {
         cipher = this.createCipher();
      } catch (NoSuchAlgorithmException | NoSuchPaddingException e) {
         // A failed algorithm or padding lookup becomes an unchecked exception, which keeps crypto
         // exceptions out of open's throws clause.
         throw new RuntimeException(e);
      }

      SecretKeySpec secretKey = new SecretKeySpec(this.key, "AES");
      IvParameterSpec ivParameterSpec = new IvParameterSpec(this.iv);

      try {
         // 2 = Cipher.DECRYPT_MODE
         cipher.init(2, secretKey, ivParameterSpec);
      } catch (InvalidKeyException | InvalidAlgorithmParameterException e) {
         throw new RuntimeException(e);
      }

      f70 inputStream = new f70(this.upstream, dataSpec);
      this.cipherStream = new CipherInputStream(inputStream, cipher);
      inputStream.d();
      // No length is computed for the decrypted data, and -1 is returned instead, since upstream
      // sizes count ciphertext with its padding.
      return -1L;
   }

   public final void addTransferListener(po3 transferListener) {
      this.upstream.addTransferListener(transferListener);
   }

   public final Map getResponseHeaders() {
      return this.upstream.getResponseHeaders();
   }

   public void close() throws IOException {
      // Only an opened source is closed, so closing twice or before open does nothing.
      if (this.cipherStream != null) {
         this.cipherStream = null;
         this.upstream.close();
      }

   }

   public final Uri getUri() {
      return this.upstream.getUri();
   }

   /**
    * Protected so a subclass can supply another cipher; open initialises whatever this returns in
    * decrypt mode.
    */
   protected Cipher createCipher() throws NoSuchAlgorithmException, NoSuchPaddingException {
      Cipher chip = Cipher.getInstance("AES/CBC/PKCS7Padding");
      return chip;
   }

   public final int read(byte[] buffer, int offset, int readLength) throws IOException {
      ac.e(this.cipherStream);
      int bytesRead = this.cipherStream.read(buffer, offset, readLength);
      // Any negative count is reported as -1, the end-of-input value.
      return bytesRead < 0?-1:bytesRead;
   }
}
