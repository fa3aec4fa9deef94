/*
 * Groups unrelated helpers behind one class: XML pull-parser tag and attribute lookups,
 * little-endian byte reads and writes, 32-bit integer conversions of doubles, argument-count
 * checks, conversion of o_2 values into Java maps and lists, split-APK name mapping and Android
 * log wrappers. The static methods keep no state. The constructors store nothing, so every
 * instance logs under the fixed tag FirebaseCrashlytics whatever arguments built it, and the three
 * static instances behave alike.
 */
package valnetra;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import ads.ag1;

import j9.e0_2;
import j9.e_2;
import j9.f_2;
import j9.g5_2;
import j9.h5_2;
import j9.h_2;
import j9.i5_2;
import j9.l_2;
import j9.m_2;
import j9.o_2;
import j9.s_2;
import j9.t_2;
import j9.w9_2;
import j9.x9_2;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Objects;

import measurement.r0_2;
import measurement.s0_2;
import measurement.t0_2;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import q5.a0_2;

public class CrashlyticsUtils implements r0_2, a0_2 {

  public static final CrashlyticsUtils instance = new CrashlyticsUtils();
  public static final CrashlyticsUtils sharedInstance = new CrashlyticsUtils();
  public static final CrashlyticsUtils logger = new CrashlyticsUtils("FirebaseCrashlytics");

  public CrashlyticsUtils() {}

  public CrashlyticsUtils(String name, long id) {}

  public CrashlyticsUtils(String tag) {}

  public static boolean isStartTag(XmlPullParser parser, String name) throws XmlPullParserException {
    // Event type 2 is XmlPullParser.START_TAG, and the name comparison is exact and
    // case-sensitive.
    return parser.getEventType() == 2 && parser.getName().equals(name);
  }

  public static long readUnsignedIntFromShorts(byte[] bytes, int offset) {
    int low = readUnsignedShort(bytes, offset);
    // Joins two little-endian 16-bit values, low one first; bytes 01 00 02 00 give 0x00020001,
    // which is 131073. The mask stops a high short of 0x8000 or more from making the widened
    // result negative.
    return (readUnsignedShort(bytes, offset + 2) << 16 | low) & 0xffffffffL;
  }

  public static long toUint32(double d) {
    // Wraps the signed result of toInt32 into 0..4294967295, so -1.0 becomes 4294967295.
    return toInt32(d) & 0xffffffffL;
  }

  // Writes the low 32 bits of the value in little-endian order.
  public static void writeUnsignedInt(byte[] bytes, long value, int offset) {
    // Needs four writable bytes from offset. The value 0x01020304 is written as 04 03 02 01, and
    // bits above the low 32 are dropped.
    int i = 0;
    while (i < 4) {
      bytes[offset + i] = (byte) (int) (0xffL & value);
      i++;
      value >>= 8;
    }
  }

  public static e0_2 commandFromId(String id) {
    e0_2 command = null;
    // A null or empty id, or a numeric id that is not in e0_2.O0, throws IllegalArgumentException
    // naming the id. A non-numeric id fails earlier in parseInt with NumberFormatException.
    if (id != null && !id.isEmpty()) {
      int parseInt = Integer.parseInt(id);
      Map map = e0_2.O0;
      Integer key = parseInt;
      command = (e0_2) ((HashMap) map).get(key);
    }
    if (command == null) {
      throw new IllegalArgumentException(String.format("Unsupported commandId %s", id));
    }
    return command;
  }

  public static Object toJavaObject(o_2 value) {
    // Recursively maps an o_2 value to plain Java. o_2.n becomes null and o_2.m becomes the empty
    // string; l_2 becomes a HashMap and e_2 an ArrayList. Anything else becomes its e() number, or
    // its g() string when that number is NaN.
    if (o_2.n.equals(value)) {
      return null;
    }
    if (o_2.m.equals(value)) {
      return "";
    }
    if (value instanceof l_2) {
      return toJavaMap((l_2) value);
    }
    if (value instanceof e_2) {
      ArrayList list = new ArrayList<>();
      e_2 array = (e_2) value;
      Objects.requireNonNull(array);
      int next;
      for (int index = 0; index < array.q(); index = next) {
        if (index >= array.q()) {
          throw new NoSuchElementException(s.a_2.a(32, "Out of bounds index: ", index));
        }
        next = index + 1;
        Object element = toJavaObject(array.s(index));
        // Null results are dropped, so an array that holds o_2.n comes back shorter than it went
        // in.
        if (element != null) {
          list.add(element);
        }
      }
      return list;
    }
    if (!value.e().isNaN()) {
      return value.e();
    }
    return value.g();
  }

  public static Map toJavaMap(l_2 object) {
    HashMap map = new HashMap<>();
    Objects.requireNonNull(object);
    // Iterates over a copy of the key set, and entries whose value converts to null are left out
    // of the map.
    for (String key : new ArrayList<>(object.D.keySet())) {
      Object converted = toJavaObject(object.T(key));
      if (converted != null) {
        map.put(key, converted);
      }
    }
    return map;
  }

  public static void checkArgCount(String operation, int count, List args) {
    // Requires the exact count; for example, ("add", 2, [x]) throws "add operation requires 2
    // parameters found 1".
    if (args.size() != count) {
      throw new IllegalArgumentException(String.format("%s operation requires %s parameters found %s", operation,
          Integer.valueOf(count), Integer.valueOf(args.size())));
    }
  }

  public static void checkMinArgCount(String operation, int count, List args) {
    if (args.size() < count) {
      throw new IllegalArgumentException(String.format("%s operation requires at least %s parameters found %s",
          operation, Integer.valueOf(count), Integer.valueOf(args.size())));
    }
  }

  public static void checkMaxArgCount(String operation, int count, List args) {
    if (args.size() > count) {
      throw new IllegalArgumentException(String.format("%s operation requires at most %s parameters found %s", operation,
          Integer.valueOf(count), Integer.valueOf(args.size())));
    }
  }

  /**
   * True for whole numbers from zero up, such as 3.0; false for 2.5, -1.0, NaN and null.
   */
  public static boolean isNonNegativeInteger(o_2 value) {
    if (value == null) {
      return false;
    }
    Double d = value.e();
    return !d.isNaN() && d >= 0.0 && d.equals(Math.floor(d));
  }

  public static boolean strictEquals(o_2 left, o_2 right) {
    // Values of different classes never match, and two t_2 or two m_2 values always match. Two h_2
    // compare their numbers, with NaN unequal even to itself; s_2 compare their g() strings and
    // f_2 their f() values. Any other class matches only the same instance.
    if (!left.getClass().equals(right.getClass())) {
      return false;
    }
    if (!(left instanceof t_2) && !(left instanceof m_2)) {
      if (left instanceof h_2) {
        if (!Double.isNaN(left.e().doubleValue()) && !Double.isNaN(right.e().doubleValue())) {
          return left.e().equals(right.e());
        }
        return false;
      }
      if (left instanceof s_2) {
        return left.g().equals(right.g());
      }
      if (left instanceof f_2) {
        return left.f().equals(right.f());
      }
      return left == right;
    }
    return true;
  }

  public static Object checkElementNotNull(Object element, int index) {
    // The element is returned unchanged when present; a null throws NullPointerException with a
    // message built from the index.
    if (element == null) {
      throw new NullPointerException(s.a_2.a(20, "at index ", index));
    }
    return element;
  }

  // Last value reached when stepping from start towards end by step.
  public static final int progressionLastElement(int start, int end, int step) {
    // For example, start 0, end 10, step 3 gives 10 - ((1 - 0) mod 3) = 9, the last of 0, 3, 6, 9.
    // Start 10, end 0, step -3 gives 0 + ((1 - 0) mod 3) = 1. When the range is empty in the
    // step's direction, end comes back unchanged, and a zero step throws.
    if (step > 0) {
      if (start < end) {
        end -= positiveMod(positiveMod(end, step) - positiveMod(start, step), step);
      }
    } else {
      if (step >= 0) {
        throw new IllegalArgumentException("Step is zero.");
      }
      if (start > end) {
        int negatedStep = -step;
        end += positiveMod(positiveMod(start, negatedStep) - positiveMod(end, negatedStep), negatedStep);
      }
    }
    return end;
  }

  public static TextView findTextViewWithText(Toolbar toolbar, CharSequence text) {
    // Checks only direct children, in order, and returns the first TextView whose text equals the
    // given text, or null if none does.
    for (int i = 0; i < toolbar.getChildCount(); i++) {
      View childAt = toolbar.getChildAt(i);
      if (childAt instanceof TextView) {
        TextView view = (TextView) childAt;
        if (TextUtils.equals(view.getText(), text)) {
          return view;
        }
      }
    }
    return null;
  }

  public static final int positiveMod(int value, int modulus) {
    // Moves the remainder into 0..modulus-1 for positive moduli, so -7 % 3, which is -1, is
    // returned as 2. A zero modulus throws ArithmeticException.
    int remainder = value % modulus;
    return remainder < 0 ? remainder + modulus : remainder;
  }

  public static int ceilingPowerOfTwo(int value) {
    // Gives the smallest power of two that is at least value: 5 gives 8, 8 gives 8 and 1 gives 1.
    // For 0 the shift count is 32, which Java treats as 0, so the result is 1. Inputs above 2^30
    // give Integer.MIN_VALUE.
    return 1 << 32 - Integer.numberOfLeadingZeros(value - 1);
  }

  // Truncates towards zero, mapping NaN to zero.
  public static double toInteger(double d) {
    if (Double.isNaN(d)) {
      return 0.0;
    }
    // Infinities and zeros pass through unchanged, while -2.7 becomes -2.0.
    if (!Double.isInfinite(d) && d != 0.0 && d != 0.0) {
      double sign = d > 0.0 ? 1 : -1;
      d = Math.floor(Math.abs(d)) * sign;
    }
    return d;
  }

  public static int smearHash(int hash) {
    // Multiplies by one constant, rotates left by 15 bits, then multiplies by another constant,
    // keeping the low 32 bits at each step.
    return (int) (Integer.rotateLeft((int) (hash * -862048943L), 15) * 461845907L);
  }

  public static int readUnsignedShort(byte[] bytes, int offset) {
    // Reads little-endian, so bytes 34 12 give 0x1234. Masking each byte stops sign extension and
    // keeps the result in 0..65535.
    int low = bytes[offset] & 0xff;
    return (bytes[offset + 1] & 0xff) << 8 | low;
  }

  public static g5_2 memoize(g5_2 supplier) {
    // A supplier that is already an i5_2 or h5_2 comes back unchanged, so it is not wrapped twice.
    // Others are wrapped in h5_2 when Serializable and in i5_2 otherwise.
    if (!(supplier instanceof i5_2) && !(supplier instanceof h5_2)) {
      return supplier instanceof Serializable ? new h5_2(supplier) : new i5_2(supplier);
    }
    return supplier;
  }

  public static String splitNameFromApk(File file) {
    if (!file.getName().endsWith(".apk")) {
      throw new IllegalArgumentException("Non-apk found in splits directory.");
    }
    // Drops an optional _<digits> suffix and the .apk ending. Then base-master and base-main give
    // the empty string, base-xxhdpi gives config.xxhdpi, feature-de gives feature.config.de, and
    // feature-master_2.apk gives feature.
    String name = file.getName().replaceFirst("(_\\d+)?\\.apk", "");
    if (!name.equals("base-master") && !name.equals("base-main")) {
      if (name.startsWith("base-")) {
        return name.replace("base-", "config.");
      }
      return name.replace("-", ".config.").replace(".config.master", "").replace(".config.main", "");
    }
    return "";
  }

  public static String getAttributeValue(XmlPullParser parser, String name) {
    int attributeCount = parser.getAttributeCount();
    // Returns the value of the first attribute whose name matches exactly, or null when none
    // matches.
    for (int i = 0; i < attributeCount; i++) {
      if (parser.getAttributeName(i).equals(name)) {
        return parser.getAttributeValue(i);
      }
    }
    return null;
  }

  public static int toInt32(double d) {
    // Truncates towards zero, takes the remainder by 2^32 (its sign follows the input) and keeps
    // the low 32 bits through a long. So 4294967297.0 gives 1, 3000000000.0 gives -1294967296 and
    // -1.5 gives -1, while NaN, infinities and zero give 0.
    if (!Double.isNaN(d) && !Double.isInfinite(d) && d != 0.0) {
      double sign = d > 0.0 ? 1 : -1;
      return (int) (long) (Math.floor(Math.abs(d)) * sign % 4.294967296E09);
    }
    return 0;
  }

  public static int smearedHashCode(Object object) {
    // A null object hashes as 0, and smearHash(0) is 0.
    return smearHash(object == null ? 0 : object.hashCode());
  }

  public static boolean isEndTag(XmlPullParser parser, String name) throws XmlPullParserException {
    // Event type 3 is XmlPullParser.END_TAG.
    return parser.getEventType() == 3 && parser.getName().equals(name);
  }

  public static int incrementRuntimeCounter(ag1 scope) {
    // Reads runtime.counter from the scope, adds one and stores the result back as an h_2. Once
    // the count would pass 1,000,000 it throws before storing, so the stored value never exceeds
    // that limit.
    int counter = toInt32(scope.f("runtime.counter").e() + 1.0);
    if (counter > 1000000) {
      throw new IllegalStateException("Instructions allowed exceeded");
    }
    scope.h("runtime.counter", new h_2((double) counter));
    return counter;
  }

  public static long readUnsignedInt(byte[] bytes, int offset) {
    // Reads four bytes little-endian; FF FF FF FF gives 4294967295 because the final mask removes
    // the sign of the combined int.
    int low = bytes[offset] & 0xff | (bytes[offset + 1] & 0xff) << 8 | (bytes[offset + 2] & 0xff) << 16;
    return ((bytes[offset + 3] & 0xff) << 24 | low) & 0xffffffffL;
  }

  public static void checkSet(Object value, Class type) {
    if (value == null) {
      // The message uses the type's canonical name, so a type that has none produces null must be
      // set.
      throw new IllegalStateException(String.valueOf(type.getCanonicalName()).concat(" must be set"));
    }
  }

  public Object a(r5.c_2 reader, float scale) throws r5.b_2
  {
    // Scales the value read by q5.l_2.d and rounds it to the nearest whole number, with halves
    // rounding up.
    return Math.round(q5.l_2.d(reader) * scale);
  }

  @Override
  public Object zza_2(){
    s0_2 flags = t0_2.c;
    return ((x9_2) w9_2.E.D.zza_6()).zza();
  }

  public boolean isLoggable(int i) {
    // Levels INFO (4) and above always pass, so warn and error always log. DEBUG and VERBOSE pass
    // only when Log.isLoggable allows them for this tag.
    if (4 <= i || Log.isLoggable("FirebaseCrashlytics", i)) {
      return true;
    }
    return false;
  }

  public void debug(String msg) {
    if (isLoggable(3)) {
      Log.d("FirebaseCrashlytics", msg, null);
    }
  }

  public void error(String msg) {
    if (isLoggable(6)) {
      Log.e("FirebaseCrashlytics", msg, null);
    }
  }

  public void verbose(String msg) {
    if (isLoggable(2)) {
      Log.v("FirebaseCrashlytics", msg, null);
    }
  }

  public void warn(String msg) {
    if (isLoggable(5)) {
      Log.w("FirebaseCrashlytics", msg, null);
    }
  }

  public void warnWithException(String msg, Throwable throwable) {
    if (isLoggable(5)) {
      Log.w("FirebaseCrashlytics", msg, throwable);
    }
  }

  public static final boolean areEqual(int first, int second) {
    return first == second;
  }

  // Converts the value, read as unsigned, to a double.
  public static final double unsignedToDouble(long value) {
    // The top 53 bits fit a double exactly. Multiplying them by 2048 restores their place, and the
    // low 11 bits are added; for example, -1L becomes 2^64 - 1 rounded, about
    // 1.8446744073709552E19.
    return (double) (value >>> 11) * 2048 + (value & 0x7ffL);
  }

}
