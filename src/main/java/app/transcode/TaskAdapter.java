/*
 * Bundles many unrelated callbacks into one class whose two fields, mode and payload, mean
 * something different for each role that a constructor sets up. The roles include HMAC selection
 * and key encapsulation, JSON output, bottom-sheet state changes, a bit-flag set over an int
 * array, variable-length integer reading from a scratch buffer, bitmap compression as a
 * Transcoder, ad test report parameters, ImageView drawable and tint setup, a text fingerprint,
 * and a task continuation that sends a report. Each method casts payload to the type its role
 * needs, so calling a method on an instance built for another role throws ClassCastException. Some
 * methods also add to mode or set bits in it, so an instance carries state from one call to the
 * next.
 */
package app.transcode;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Base64OutputStream;
import android.util.JsonWriter;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.R;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.TintTypedArray;
import androidx.appcompat.widget.d1_2;
import androidx.core.view.ViewCompat;
import androidx.core.widget.ImageViewCompat;

import com.google.android.ads.mediationtestsuite.dataobjects.NetworkConfig;
import com.google.android.ads.mediationtestsuite.dataobjects.TestResult;
import com.google.android.exoplayer2.upstream.AssetDataSource.AssetDataSourceException;
import com.google.android.exoplayer2.upstream.ContentDataSource.ContentDataSourceException;
import com.google.android.exoplayer2.upstream.FileDataSource.FileDataSourceException;
import com.google.android.exoplayer2.upstream.HttpDataSource.HttpDataSourceException;
import com.google.android.exoplayer2.upstream.RawResourceDataSource.RawResourceDataSourceException;
import com.google.android.exoplayer2.upstream.UdpDataSource.UdpDataSourceException;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.ads.a5_2;
import com.google.android.gms.internal.ads.dq;
import com.google.android.gms.internal.ads.e5_2;
import com.google.android.gms.internal.ads.eq;
import com.google.android.gms.internal.ads.fq;
import com.google.android.gms.internal.ads.hd0;
import com.google.android.gms.internal.ads.l8_2;
import com.google.android.gms.internal.ads.m8_2;
import com.google.android.gms.internal.ads.qa1;
import com.google.android.gms.internal.ads.w81;
import com.google.android.gms.internal.ads.wm0;
import com.google.android.gms.internal.ads.wr0;
import com.google.android.gms.internal.ads.xs0;
import com.google.android.gms.internal.ads.yj0;
import com.google.android.gms.internal.ads.zs0;
import com.google.android.gms.internal.ads.zt0;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InterruptedIOException;
import java.nio.charset.Charset;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.interfaces.ECPrivateKey;
import java.security.interfaces.ECPublicKey;
import java.security.spec.ECPoint;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.PriorityQueue;

import javax.crypto.Mac;

import command.ViewCommand;

import crypto.Encapsulation;

import engine.Resource;

import input.DataReader;

import load.Options;

import logging.ReportEvent;

import parse.ParseBuffer;

import report.ReportRequest;

import resource.BytesResource;

public final class TaskAdapter implements Transcoder, dq, Continuation, xs0, ReportEvent, ViewCommand {
   /**
    * Its meaning depends on the role: compression quality, sheet state, curve and suite selector,
    * flag bits, running byte count, origin screen or report code.
    */
   public int mode;
   public Object payload;

   public TaskAdapter(int mode, Object payload) {
      this.mode = mode;
      this.payload = payload;
   }

   /**
    * Kinds 1 and 2 select HmacSha256 and HmacSha384 and keep the same mode. Any other kind selects
    * HmacSha512 with mode 3, which zzb then resolves through its fallback branch.
    */
   public static TaskAdapter createHmac(int kind) {
      switch (kind) {
         case 1:
            return new TaskAdapter(new wr0("HmacSha256", 9), 1);
         case 2:
            return new TaskAdapter(new wr0("HmacSha384", 9), 2);
         default:
            return new TaskAdapter(new wr0("HmacSha512", 9), 3);
      }
   }

   @Override
   public final void a(JsonWriter writer) throws IOException {
      // Writes "params": {"firstline": {"code": mode}, ...}, where eq.e adds the rest of params
      // from the payload map. The writer must be at a point where a name is allowed, inside an
      // object.
      writer.name("params").beginObject();
      writer.name("firstline").beginObject();
      writer.name("code").value(this.mode);
      writer.endObject();
      eq.e(writer, (Map)this.payload);
      writer.endObject();
   }

   @Override
   public final Encapsulation b(byte[] recipientKey) throws GeneralSecurityException {
      // Steps run in this order: an ephemeral key pair for the curve that mode selects, the
      // recipient key parsed on that same curve, a secret from the ephemeral private key and the
      // recipient public key, the encoded ephemeral point, and a context made of the encoded key
      // followed by the recipient key.
      int curveType = this.mode;
      KeyPair ephemeralPair = wm0.C(wm0.l0(curveType));
      ECPublicKey recipientPublicKey = wm0.i0(wm0.l0(curveType), recipientKey);
      byte[] sharedPoint = wm0.d0((ECPrivateKey)ephemeralPair.getPrivate(), recipientPublicKey);
      ECPoint ephemeralPoint = ((ECPublicKey)ephemeralPair.getPublic()).getW();
      byte[] encapsulatedKey = wm0.m0(wm0.l0(curveType).getCurve(), 1, ephemeralPoint);
      byte[] kemContext = wm0.I(encapsulatedKey, recipientKey);
      byte[] suiteId = this.zzb();
      suiteId = wm0.I(zs0.m, suiteId);
      // The derived secret is as long as the MAC output of the algorithm named by payload's field
      // B.
      wr0 hkdf = (wr0)this.payload;
      int macLength = Mac.getInstance(hkdf.B).getMacLength();
      Charset charset = zt0.a;
      byte[] label = "eae_prk".getBytes(charset);
      // The extract input is built by wm0.I from zs0.o, the suite id, the "eae_prk" label and the
      // secret, in that order. The expand info starts with the length prefix and ends with the
      // context.
      label = wm0.I(zs0.o, suiteId, label, sharedPoint);
      byte[] prk = hkdf.g(label, null);
      byte[] lengthPrefix = zs0.b(2, macLength);
      byte[] info = "shared_secret".getBytes(charset);
      info = wm0.I(lengthPrefix, zs0.o, suiteId, info, kemContext);
      return new Encapsulation(13, hkdf.f(prk, info, macLength), encapsulatedKey, false);
   }

   /**
    * Applies d1_2.a to the view's current drawable. Nothing happens when the view has no drawable.
    */
   public final void fixImageDrawable() {
      Drawable drawable = ((ImageView)this.payload).getDrawable();
      if (drawable != null) {
         d1_2.a(drawable);
      }

   }

   /**
    * Moves the bottom sheet to the state stored in mode and always reports the command as handled.
    */
   @Override
   public final boolean perform(View view) {
      ((BottomSheetBehavior)this.payload).setState(this.mode);
      return true;
   }

   @Override
   public final String getEventType() {
      return "request";
   }

   public final boolean isFlagSet(int flag) {
      boolean set;
      // Tests one bit of mode. For example, mode 0b1010 gives true only for flags 1 and 3. Java
      // takes the shift count modulo 32, so flag 33 tests bit 1.
      if ((1 << flag & this.mode) != 0) {
         set = true;
      } else {
         set = false;
      }

      return set;
   }

   // Reads a variable-length integer whose byte count is given by the leading zero bits of the first byte.
   public final long readVarint(DataReader input) throws AssetDataSourceException,
         ContentDataSourceException, FileDataSourceException,
         HttpDataSourceException, RawResourceDataSourceException,
         UdpDataSourceException, EOFException, InterruptedIOException {
      // Example: first byte 0x41 has its marker at bit 6, so one extra byte follows. The value
      // starts as 0x41 & ~0x40 = 1, and an extra byte 0x23 turns it into 0x123 = 291.
      ParseBuffer buffer = (ParseBuffer)this.payload;
      byte[] scratch = buffer.data;
      int index = 0;
      input.readFully(scratch, 0, 1, false);
      int first = buffer.data[0] & 0xff;
      // A zero byte has no marker bit, so the call returns Long.MIN_VALUE and does not advance
      // mode.
      if (first == 0) {
         return Long.MIN_VALUE;
      }
      int mask = 128;
      int extraBytes = 0;
      // Each leading zero bit adds one following byte. Because first is non-zero, at most seven
      // extra bytes are read, so buffer.data must hold at least eight bytes.
      while ((first & mask) == 0) {
         mask >>= 1;
         extraBytes++;
      }
      // Clearing the marker bit leaves only the value bits of the first byte.
      long value = first & ~mask;
      input.readFully(buffer.data, 1, extraBytes, false);
      while (index < extraBytes) {
         byte[] data = buffer.data;
         index++;
         // The value is big-endian: each new byte goes below the bytes already read.
         value = (data[index] & 0xff) + (value << 8);
      }
      // mode keeps a running total of bytes consumed across calls, here the first byte plus the
      // extra bytes.
      this.mode = extraBytes + 1 + this.mode;
      return value;
   }

   public final void putValue(int index, int value) {
      int[] values = (int[])this.payload;
      // An index past the end of the array is ignored and mode stays unchanged. The kind 2
      // constructor creates int[10], so indexes 0 to 9 are stored.
      if (index >= values.length) {
         return;
      }
      // Example: putValue(3, 7) sets bit 3 (mode |= 8) and values[3] = 7, after which isFlagSet(3)
      // returns true.
      this.mode = 1 << index | this.mode;
      values[index] = value;
   }

   @Override
   public final Resource transcode(Resource resource, Options options) {
      ByteArrayOutputStream stream = new ByteArrayOutputStream();
      Bitmap.CompressFormat format = (Bitmap.CompressFormat)this.payload;
      // The default branch of the kind constructor sets JPEG at quality 100.
      int quality = this.mode;
      ((Bitmap)resource.get()).compress(format, quality, stream);
      // The input is recycled only after compress has read the bitmap. The returned bytes are a
      // separate array.
      resource.recycle();
      return new BytesResource(stream.toByteArray());
   }

   @Override
   public final HashMap getParameters() {
      HashMap parameters = new HashMap();
      NetworkConfig config = (NetworkConfig)this.payload;
      // ad_unit and adapter_name are added only when non-null, while format and adapter_class are
      // always added.
      if (config.d() != null) {
         parameters.put("ad_unit", config.d());
      }

      parameters.put("format", config.g().f().getFormatString());
      parameters.put("adapter_class", config.g().d());
      if (config.p() != null) {
         parameters.put("adapter_name", config.p());
      }

      // UNTESTED reports "incomplete". Every other result that is not SUCCESS reports "failed"
      // plus its error code as a string.
      if (config.t() == TestResult.SUCCESS) {
         parameters.put("request_result", "success");
      } else if (config.t() == TestResult.UNTESTED) {
         parameters.put("request_result", "incomplete");
      } else {
         parameters.put("request_result", "failed");
         parameters.put("error_code", Integer.toString(config.t().getErrorCode()));
      }

      String originScreen;
      // mode must be 1 or 2. Any other value reaches throw null, which throws
      // NullPointerException.
      switch (this.mode) {
         case 1:
            originScreen = "batch_test_ad_unit";
            break;
         case 2:
            originScreen = "test_individual_ad_source";
            break;
         default:
            throw null;
      }

      parameters.put("origin_screen", originScreen);
      return parameters;
   }

   public final void setImageResource(int resourceId) {
      ImageView view = (ImageView)this.payload;
      // Resource id 0 clears the image. Otherwise the drawable is loaded through
      // AppCompatResources and set even when the load returns null.
      if (resourceId != 0) {
         Drawable drawable = AppCompatResources.getDrawable(view.getContext(), resourceId);
         if (drawable != null) {
            d1_2.a(drawable);
         }

         view.setImageDrawable(drawable);
      } else {
         view.setImageDrawable((Drawable)null);
      }

      // Runs after the image is set, so it sees the drawable the view now holds.
      this.fixImageDrawable();
   }

   public final void applyImageAttributes(AttributeSet attrs, int defStyleAttr) {
      ImageView view = (ImageView)this.payload;
      Context context = view.getContext();
      int[] styleable = R.styleable.AppCompatImageView;
      TintTypedArray attributes = TintTypedArray.obtainStyledAttributes(context, attrs, styleable, defStyleAttr, 0);
      // Records the resolved attributes on the view for attribute inspection before any of them is
      // applied.
      ViewCompat.saveAttributeDataForStyleable(view, view.getContext(), styleable, attrs, attributes.getWrappedTypeArray(), defStyleAttr, 0);

      try {
         Drawable drawable = view.getDrawable();
         TypedArray array = attributes.getWrappedTypeArray();
         // srcCompat is used only when the view has no drawable yet; -1 means the attribute is
         // absent.
         if (drawable == null) {
            int resourceId = array.getResourceId(R.styleable.AppCompatImageView_srcCompat, -1);
            if (resourceId != -1) {
               drawable = AppCompatResources.getDrawable(view.getContext(), resourceId);
               if (drawable != null) {
                  view.setImageDrawable(drawable);
               }
            }
         }

         if (drawable != null) {
            d1_2.a(drawable);
         }

         // Tint and tint mode are applied only when the attribute is present, so a view without
         // them keeps its current tint settings.
         if (array.hasValue(R.styleable.AppCompatImageView_tint)) {
            ImageViewCompat.setImageTintList(view, attributes.getColorStateList(R.styleable.AppCompatImageView_tint));
         }

         if (array.hasValue(R.styleable.AppCompatImageView_tintMode)) {
            ImageViewCompat.setImageTintMode(view, d1_2.c(array.getInt(R.styleable.AppCompatImageView_tintMode, -1), null));
         }
      } finally {
         // Recycling in finally releases the typed array even when loading a drawable throws.
         attributes.recycle();
      }
   }

   // Hashes six-word shingles of each line with a rolling hash and writes the kept hashes as Base64.
   public final String computeFuzzyHash(ArrayList lines) {
      StringBuilder builder = new StringBuilder();

      int size = lines.size();
      for(int i = 0; i < size; ++i) {
         // Lowercasing with Locale.US keeps the result independent of the device locale.
         builder.append(((String)lines.get(i)).toLowerCase(Locale.US));
         builder.append('\n');
      }

      String[] rows = builder.toString().split("\n");
      String empty = "";
      // The row array is empty only when the list is non-empty and every line is empty: ["", ""]
      // joins to "\n\n", and split drops trailing empty strings. An empty list gives [""] and
      // carries on.
      if (rows.length == 0) {
         return empty;
      } else {
         ByteArrayOutputStream byteStream = new ByteArrayOutputStream(4096);
         Base64OutputStream base64Stream = new Base64OutputStream(byteStream, 10);
         // The queue starts with capacity mode and is ordered by w81(11). mode is also passed as
         // capacity to each d_2.U call.
         PriorityQueue queue = new PriorityQueue(this.mode, new w81(11));

         for(int row = 0; row < rows.length; ++row) {
            String[] words = com.google.android.gms.internal.ads.d_2.D(rows[row], false);
            if (words.length != 0) {
               int wordCount = words.length;
               int capacity = this.mode;
               long hash;
               String shingle;
               // A row with fewer than six words is hashed as one shingle made of all its words.
               if (wordCount < 6) {
                  hash = com.google.android.gms.internal.ads.d_2.Y(words, words.length);
                  shingle = com.google.android.gms.internal.ads.d_2.z(words, 0, words.length);
                  com.google.android.gms.internal.ads.d_2.U(capacity, hash, shingle, words.length, queue);
               } else {
                  hash = com.google.android.gms.internal.ads.d_2.Y(words, 6);
                  shingle = com.google.android.gms.internal.ads.d_2.z(words, 0, 6);
                  com.google.android.gms.internal.ads.d_2.U(capacity, hash, shingle, 6, queue);

                  // The six-word window slides one word at a time, so a row of n words yields n -
                  // 5 shingles. For example, 8 words give windows starting at 0, 1 and 2.
                  for(int i = 1; i < words.length - 5; ++i) {
                     long dropped = (long)com.google.android.gms.internal.ads.d_2.d(words[i - 1]);
                     long added = (long)com.google.android.gms.internal.ads.d_2.d(words[i + 5]);
                     String nextShingle = com.google.android.gms.internal.ads.d_2.z(words, i, 6);
                     long power = com.google.android.gms.internal.ads.d_2.e(5, 16785407L);
                     // Removes the dropped word's term scaled by power, then multiplies by
                     // 16785407, all modulo 1073807359. Adding the modulus before subtracting
                     // keeps the difference non-negative while hash is below the modulus.
                     hash = (hash + 1073807359L - (2147483647L + dropped) % 1073807359L * power % 1073807359L) % 1073807359L * 16785407L % 1073807359L;
                     // The added word is offset by 2147483647 and reduced in the same way as the
                     // dropped word.
                     hash = ((2147483647L + added) % 1073807359L + hash) % 1073807359L;
                     com.google.android.gms.internal.ads.d_2.U(capacity, hash, nextShingle, words.length, queue);
                  }
               }
            }
         }

         // A PriorityQueue iterator does not visit elements in priority order, so hashes are
         // written in the queue's internal order.
         Iterator iterator = queue.iterator();

         while(true) {
            if (iterator.hasNext()) {
               m8_2 entry = (m8_2)iterator.next();
               try {
                  base64Stream.write(((l8_2)this.payload).H0(entry.b));
                  continue;
               } catch (IOException e) {
                  // A write failure is logged and ends the loop. Control then falls through to
                  // close, so whatever was already written is still returned.
                  fq.zzh("Error while writing hash to byteStream", e);
               }
            }

            try {
               // Closing the Base64 stream flushes its last encoded bytes, so it has to happen
               // before byteStream is read.
               base64Stream.close();
            } catch (IOException e) {
               fq.zzh("HashManager: Unable to convert to Base64.", e);
            }

            try {
               byteStream.close();
            } catch (IOException e) {
               fq.zzh("HashManager: Unable to convert to Base64.", e);
               return empty;
            }

            return byteStream.toString();
         }
      }
   }

   /**
    * Uses the same decoding as readVarint, reading through source.j into the payload's array a. A
    * zero first byte likewise gives Long.MIN_VALUE, and mode keeps the same running count. The
    * kind 4 constructor builds this payload.
    */
   public final long readVarintFrom(qa1 source) throws IOException {
      hd0 buffer = (hd0)this.payload;
      byte[] scratch = buffer.a;
      int index = 0;
      source.j(scratch, 0, 1, false);
      int first = buffer.a[0] & 0xff;
      if (first != 0) {
         int mask = 128;
         int extraBytes = 0;
         while ((first & mask) == 0) {
            mask >>= 1;
            extraBytes++;
         }
         long value = first & ~mask;
         source.j(buffer.a, 1, extraBytes, false);
         while (index < extraBytes) {
            byte[] data = buffer.a;
            index++;
            value = (data[index] & 0xff) + (value << 8);
         }
         this.mode = extraBytes + 1 + this.mode;
         return value;
      }
      return Long.MIN_VALUE;
   }

   @Override
   public final Object then(Task task) {
      Boolean succeeded;
      // Only a successful task sends a report. A failed task returns FALSE without touching
      // payload.
      if (task.isSuccessful()) {
         yj0 result = (yj0)task.getResult();
         byte[] payloadBytes = ((e5_2)((a5_2)this.payload).c()).e();
         // getClass() throws NullPointerException on a null result before any request is built.
         result.getClass();
         ReportRequest request = new ReportRequest(result, payloadBytes);
         // The report carries mode as its code.
         request.code = this.mode;
         request.send();
         succeeded = Boolean.TRUE;
      } else {
         succeeded = Boolean.FALSE;
      }

      return succeeded;
   }

   @Override
   public final byte[] zzb() {
      // Selects the suite id by mode: 1 gives zs0.c, 2 gives zs0.d and any other value gives
      // zs0.e. The method b then prefixes the id with zs0.m.
      int kemId = this.mode;
      byte[] id;
      if (kemId != 1) {
         if (kemId != 2) {
            id = zs0.e;
         } else {
            id = zs0.d;
         }
      } else {
         id = zs0.c;
      }

      return id;
   }

   /**
    * Same as the first constructor with the arguments swapped. createHmac uses this form.
    */
   public TaskAdapter(Object payload, int mode) {
      this.payload = payload;
      this.mode = mode;
   }

   /**
    * Rejects a null ConnectionResult before storing it.
    */
   public TaskAdapter(ConnectionResult result, int mode) {
      Preconditions.checkNotNull(result);
      this.payload = result;
      this.mode = mode;
   }

   /**
    * Kind 2 prepares the flag and value array, kinds 4 and 14 prepare the varint scratch buffers,
    * and any other kind sets JPEG compression at quality 100. mode stays 0 except in that last
    * case.
    */
   public TaskAdapter(int kind, boolean flag) {
      switch (kind) {
         case 2:
            this.payload = new int[10];
            return;
         case 4:
            this.payload = new hd0(8);
            return;
         case 14:
            this.payload = new ParseBuffer(8);
            return;
         default:
            {
               Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
               this.payload = format;
               this.mode = 100;
               return;
            }
      }
   }

   /**
    * Sets up the image role, whose payload is the ImageView that setImageResource,
    * fixImageDrawable and applyImageAttributes act on.
    */
   public TaskAdapter(ImageView view) {
      this.mode = 0;
      this.payload = view;
   }

   /**
    * Leaves mode at 0 and payload null. Both fields are public and must be set before any method
    * that reads payload is used.
    */
   public TaskAdapter() {}
}
