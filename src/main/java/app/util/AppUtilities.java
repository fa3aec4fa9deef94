/*
 * Collects unrelated static helpers and small interface implementations behind one class. The
 * helpers cover several areas: calling a listener on a target held in an AtomicReference, writing
 * byte arrays into a MediaFormat, and walking a semantics tree to gather configurations or the
 * first matching node. They also fill accessibility collection-item info from sibling layout,
 * build a graphics-layer modifier from a defaults bitmask, decode zigzag integers, pack ints into
 * longs, add a fixed tag prefix to log calls, and sort a billing result bundle into one of three
 * outcomes. The helpers share no instance state; collectSemanticNodes depends on the static mode
 * field f_2.H, which it sets before each ordering pass.
 */
package app.util;

import a1.v_2;
import a1.w_2;

import android.media.MediaFormat;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.compose.ui.platform.f1_2;

import b1.c_2;

import ads.cv;
import ads.gd0;
import ads.gp;
import ads.k60;
import ads.l90;
import ads.lp;
import ads.nl0;
import ads.nn1;
import ads.o0_2;
import ads.qj0;
import ads.s0_2;
import ads.ua2;
import ads.v90;
import ads.vb0;
import ads.vl_2;
import ads.wn1;
import ads.xa2;
import ads.xq1;
import ads.xu1;
import ads.y91;
import ads.ya2;
import ads.z1_2;

import bb.u_2;

import c1.e0_2;
import c1.g0_2;
import c1.l0_2;
import c1.z_2;

import app.display.x0_2;

import f6.e_2;

import i2.h_2;

import j3.b_2;

import j9.k9_2;

import java.nio.ByteBuffer;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.text.BreakIterator;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import mm.n_2;
import mm.r_2;
import mm.t_2;

import measurement.r0_2;
import measurement.t0_2;

import q1.j_2;
import q1.o_2;

import u1.f_2;
import u1.k;
import u1.q_2;
import u1.s_2;
import u1.x_2;

import vm.l_2;

import w.m_2;

/**
 * The six interfaces are met by the small overrides below, several of which return their input or
 * do nothing; the four-argument constructor also reuses this class.
 */
public class AppUtilities implements nn1, xu1, ya2, nl0, u_2, r0_2 {
    public static Integer cachedValue;
    /**
     * These five static instances are distinct objects, so identity comparisons between them are
     * false even though the class has no instance fields.
     */
    public static final AppUtilities INSTANCE = new AppUtilities();
    public static final vb0 DEFAULT_ADAPTER = new vb0(1);
    public static final AppUtilities SHARED_INSTANCE = new AppUtilities();
    public static final gd0 DEFAULT_CALLBACK = new gd0(3);
    public static final cv DEFAULT_LISTENER = new cv(5);
    public static final AppUtilities DEFAULT_INSTANCE = new AppUtilities();
    public static final AppUtilities STATIC_INSTANCE = new AppUtilities();
    public static final AppUtilities GLOBAL_INSTANCE = new AppUtilities();
    /**
     * Index 0 of any attribute lookup made with this one-element array corresponds to the
     * orientation attribute.
     */
    public static final int[] ORIENTATION_ATTRS = {android.R.attr.orientation};

    public AppUtilities() {
    }

    /**
     * The target is read once, so a concurrent clear after the read does not stop the call. A null
     * target skips the call entirely. RemoteException and NullPointerException are logged, and any
     * other exception propagates to the caller.
     */
    public static void invokeRemoteListener(AtomicReference ref, y91 listener) {
        Object target = ref.get();
        if (target == null) return;
        try {
            // keeps the checked RemoteException catch below legal
            if (false) {
                throw (RemoteException) null;
            }
            listener.g_4(target);
        } catch (RemoteException e) {
            x0_2.l("#007 Could not call remote method.", e);
        } catch (NullPointerException e) {
            x0_2.k("NullPointerException occurs when invoking a method from a delegating listener.", e);
        }
    }

    /**
     * Each list element must be a byte[] or the cast throws ClassCastException. The key for
     * element i is built from the csd- prefix and i, and ByteBuffer.wrap shares the array rather
     * than copying it.
     */
    public static void setCodecSpecificData(MediaFormat format, List csd) {
        for (int i = 0; i < csd.size(); i++) {
            format.setByteBuffer(s.a_2.a(15, "csd-", i), ByteBuffer.wrap((byte[]) csd.get(i)));
        }
    }

    /**
     * Lists with fewer than two nodes count as clustered and return true.
     * populateCollectionItemInfo uses a true result to place all items in one row, with the column
     * index taken from each item's position.
     */
    public static final boolean areNodesClustered(List semanticsNodes) {
        List thresholds;
        if (semanticsNodes.size() < 2) {
            return true;
        }
        if (semanticsNodes.size() == 0 || semanticsNodes.size() == 1) {
            thresholds = t_2.D;
        } else {
            ArrayList<c_2> tempThresholds = new ArrayList<c_2>();
            q_2 prevNode = (q_2) semanticsNodes.get(0);
            int lastIndex = a4.a_2.u(semanticsNodes);
            // Each entry compares node i with node i-1, so N nodes give N-1 entries. For positions
            // (10,40) then (60,42), the entry holds the components |10-60|=50 and |40-42|=2.
            for (int i = 1; i <= lastIndex; i++) {
                q_2 currNode = (q_2) semanticsNodes.get(i);
                float thresholdX = Math.abs(c_2.c(prevNode.d().a()) - c_2.c(currNode.d().a()));
                float thresholdY = Math.abs(c_2.d(prevNode.d().a()) - c_2.d(currNode.d().a()));
                tempThresholds.add(new c_2(v_2.f(thresholdX, thresholdY)));
                prevNode = currNode;
            }
            thresholds = tempThresholds;
        }
        long minThreshold;
        // A single entry is used as it is; longer lists are folded left to right with c_2.f. For
        // two or more nodes there is at least one entry, so the empty-list throw is not reached
        // from here.
        if (thresholds.size() == 1) {
            minThreshold = ((c_2) r_2.X(thresholds)).a;
        } else {
            if (thresholds.isEmpty()) {
                throw new UnsupportedOperationException("Empty collection can't be reduced.");
            }
            c_2 accumulated = (c_2) r_2.X(thresholds);
            int lastIndex = a4.a_2.u(thresholds);
            for (int i = 1; i <= lastIndex; i++) {
                accumulated = new c_2(c_2.f(accumulated.a, ((c_2) thresholds.get(i)).a));
            }
            minThreshold = accumulated.a;
        }
        float minThresholdX = c_2.c(minThreshold);
        float minThresholdY = c_2.d(minThreshold);
        // With the single entry (50,2) from the example above, 2 < 50 returns true, which means
        // the nodes differ more horizontally than vertically.
        return minThresholdY < minThresholdX;
    }

    /**
     * A negative input gives a purely imaginary pair, for example -4 gives (0.0, 2.0), while 9
     * gives (3.0, 0.0).
     */
    public static final m_2 sqrtComplex(double value) {
        if (value < 0.0) {
            return new m_2(0.0, Math.sqrt(Math.abs(value)));
        }
        return new m_2(Math.sqrt(value), 0.0);
    }

    /**
     * Every log helper below routes its tag through here, so the tag actually logged is the prefix
     * followed by the given suffix.
     */
    public static String prefixTag(String suffix) {
        return android.support.v4.media.a_2.b("TransportRuntime.", suffix);
    }

    /**
     * msg is a format string, so a specifier that does not match arg makes String.format throw
     * before anything is logged.
     */
    public static void logDebug(String tag, String msg, Object arg) {
        Log.d(prefixTag(tag), String.format(msg, arg));
    }

    /**
     * The key is ignored and the value is returned unchanged.
     */
    @Override
    public int b(int value, String key) {
        return value;
    }

    @Override
    public void z(Throwable throwable) {
    }

    @Override
    public Object a(String algorithm, Provider provider) throws NoSuchAlgorithmException {
        if (provider == null) {
            return KeyFactory.getInstance(algorithm);
        }
        return KeyFactory.getInstance(algorithm, provider);
    }

    public static void logDebugArgs(String tag, String msg, Object... args) {
        Log.d(prefixTag(tag), String.format(msg, args));
    }

    @Override
    public ua2[] c(Uri uri, Map responseHeaders) {
        int defaultFlags = xa2.a;
        return createDefaultHandlers();
    }

    @Override
    public void g_4(Object obj) {
        ((qj0) obj).m0(xq1.y(11, null, null));
    }

    public static void logError(String tag, String msg, Throwable throwable) {
        Log.e(prefixTag(tag), msg, throwable);
    }

    @Override
    public void q(Object adapter) {
        ((v90) adapter).destroy();
    }

    /**
     * The search is pre-order and depth-first: the receiver is tested before its children, and
     * children are visited in list order. It returns the first match, or null when no node
     * matches, and its recursion depth equals the tree depth.
     */
    public static final j_2 findFirstDescendant(j_2 receiver, l_2 predicate) {
        z1_2.g(receiver, "<this>");
        if ((Boolean) predicate.B(receiver)) {
            return receiver;
        }
        List<j_2> children = receiver.l();
        int childCount = children.size();
        for (int i = 0; i < childCount; i++) {
            j_2 result = findFirstDescendant(children.get(i), predicate);
            if (result != null) {
                return result;
            }
        }
        return null;
    }

    /**
     * Only children whose v() is true are wrapped and ordered. A child whose b0.x_2.s result is
     * non-null is added to the accumulator and not descended into; any other child is searched
     * recursively. The same accumulator list is filled and returned.
     */
    public static final List collectSemanticNodes(j_2 receiver, List accumulator) {
        z1_2.g(receiver, "<this>");
        z1_2.g(accumulator, "list");
        if (!receiver.v()) {
            return accumulator;
        }
        ArrayList nodes = new ArrayList<>();
        List<j_2> children = receiver.l();
        int childCount = children.size();
        for (int i = 0; i < childCount; i++) {
            j_2 child = children.get(i);
            if (child.v()) {
                nodes.add(new f_2(receiver, child));
            }
        }
        List orderedNodes;
        try {
            // f_2.H is a shared static mode for the ordering. If ordering under mode 1 throws
            // IllegalArgumentException, the ordering is redone under mode 2 on a fresh copy. The
            // field keeps whichever mode ran last until the next call resets it to 1.
            f_2.H = 1;
            orderedNodes = r_2.q0(nodes);
            n_2.P(orderedNodes);
        } catch (IllegalArgumentException illegalArgumentException) {
            // retry the sort with the alternative comparison mode
            f_2.H = 2;
            orderedNodes = r_2.q0(nodes);
            n_2.P(orderedNodes);
        }
        // Ordering works on wrappers, so field E is read from each one to recover the child nodes
        // in their sorted order.
        ArrayList collectedNodes = new ArrayList<>(orderedNodes.size());
        int orderedCount = orderedNodes.size();
        for (int i = 0; i < orderedCount; i++) {
            collectedNodes.add(((f_2) orderedNodes.get(i)).E);
        }
        int collectedCount = collectedNodes.size();
        for (int i = 0; i < collectedCount; i++) {
            j_2 node = (j_2) collectedNodes.get(i);
            x_2 semanticsConfig = b0.x_2.s(node);
            if (semanticsConfig != null) {
                accumulator.add(semanticsConfig);
            } else {
                collectSemanticNodes(node, accumulator);
            }
        }
        return accumulator;
    }

    /**
     * Each bit of defaultsMask replaces one argument with its default. Bits 0 to 2 set scale X,
     * scale Y and alpha to 1, bits 3 to 8 zero the translations, shadow and rotations, and bit 9
     * sets camera distance to 8. Bits 10 to 12 restore the transform origin, shape and clip. For
     * example, a mask of 5 resets only scaleX and alpha.
     */
    public static x0.f_2 graphicsLayer(x0.f_2 receiver, float scaleX, float scaleY, float alpha, float translationX, float translationY, float shadowElevation, float rotationX, float rotationY, float rotationZ, float cameraDistance, long transformOrigin, e0_2 shape, boolean clip, int defaultsMask) {
        float scaleX2 = (defaultsMask & 1) != 0 ? 1.0f : scaleX;
        float scaleY2 = (defaultsMask & 2) != 0 ? 1.0f : scaleY;
        float alpha2 = (defaultsMask & 4) != 0 ? 1.0f : alpha;
        float translationX2 = (defaultsMask & 8) != 0 ? 0.0f : translationX;
        float translationY2 = (defaultsMask & 16) != 0 ? 0.0f : translationY;
        float shadowElevation2 = (defaultsMask & 32) != 0 ? 0.0f : shadowElevation;
        float rotationX2 = (defaultsMask & 64) != 0 ? 0.0f : rotationX;
        float rotationY2 = (defaultsMask & 128) != 0 ? 0.0f : rotationY;
        float rotationZ2 = (defaultsMask & 256) != 0 ? 0.0f : rotationZ;
        float cameraDistance2 = (defaultsMask & 512) != 0 ? 8.0f : cameraDistance;
        long transformOrigin2 = (defaultsMask & 1024) != 0 ? l0_2.b : transformOrigin;
        e0_2 shape2 = (defaultsMask & 2048) != 0 ? z_2.a : shape;
        boolean clip2 = (defaultsMask & 4096) != 0 ? false : clip;
        z1_2.g(receiver, "$this$graphicsLayer");
        // The shape is checked only after defaults are applied, so with bit 2048 set the passed
        // shape is ignored and z_2.a is checked.
        z1_2.g(shape2, "shape");
        f1_2 inspectorInfo = f1_2.E;
        return receiver.K(new g0_2(scaleX2, scaleY2, alpha2, translationX2, translationY2, shadowElevation2, rotationX2, rotationY2, rotationZ2, cameraDistance2, transformOrigin2, shape2, clip2, null, inspectorInfo, null));
    }

    /**
     * Returns true when the configuration holds either the s_2.g entry or the s_2.f_4 entry.
     */
    public static final boolean isActionable(q_2 receiver) {
        if (e_2.e(receiver.f(), s_2.g) == null && e_2.e(receiver.f(), s_2.f_4) == null) {
            return false;
        }
        return true;
    }

    /**
     * Falls back in order from b0.x_2.r to b0.x_2.s and then to the receiver's d0 field, returning
     * the first non-null value.
     */
    public static final o_2 resolveBounds(j_2 receiver) {
        z1_2.g(receiver, "<this>");
        o_2 textLayoutResult = b0.x_2.r(receiver);
        if (textLayoutResult == null) {
            textLayoutResult = b0.x_2.s(receiver);
            if (textLayoutResult == null) {
                textLayoutResult = receiver.d0;
            }
        }
        return textLayoutResult;
    }

    public static final int sizeOf(ArrayList list) {
        z1_2.g(list, "arg0");
        return list.size();
    }

    public static void logInfo(String tag, String message) {
        Log.i(prefixTag(tag), message);
    }

    public static final p1.e_2 createHolder(vm.a_2 value) {
        return new p1.e_2<>(value);
    }

    /**
     * The first block sets zero indices when the s_2.h entry is present, and the later loop can
     * overwrite that with row and column indices. A missing selection value is treated as false in
     * both places.
     */
    public static final void populateCollectionItemInfo(q_2 node, b_2 nodeInfo) {
        if (e_2.e(node.f(), s_2.h) != null) {
            k config = node.f();
            u1.v_2<Boolean> selectedKey = s_2.v;
            z1_2.g(selectedKey, "key");
            Object selected = config.D.get(selectedKey);
            b_2.c_2 collectionItemInfo = b_2.c_2.a(0, 0, 0, 0, false, (Boolean) (selected == null ? Boolean.FALSE : selected));
            nodeInfo.a.setCollectionItemInfo((AccessibilityNodeInfo.CollectionItemInfo) collectionItemInfo.a);
        }
        q_2 parent = node.g();
        if (parent == null) {
            return;
        }
        if (e_2.e(parent.f(), s_2.f_4) == null) {
            return;
        }
        // collect may be null; only a present entry with a negative count stops processing.
        u1.b_2 collect = (u1.b_2) e_2.e(parent.f(), s_2.g);
        // collections with a negative row or column count are skipped
        if (collect != null && (collect.a < 0 || collect.b < 0)) {
            return;
        }
        if (!node.f().f(s_2.v)) {
            return;
        }
        ArrayList<q_2> collectionItemSiblings = new ArrayList<q_2>();
        List<q_2> siblings = parent.i();
        int siblingCount = siblings.size();
        for (int i = 0; i < siblingCount; i++) {
            q_2 sibling = siblings.get(i);
            if (sibling.f().f(s_2.v)) {
                collectionItemSiblings.add(sibling);
            }
        }
        if (collectionItemSiblings.isEmpty()) {
            return;
        }
        // i is the node's position among siblings carrying s_2.v, and a sibling is matched to the
        // node by comparing their f fields. For a node third among those siblings, a clustered
        // layout gives row 0 and column 2, while an unclustered one gives row 2 and column 0, each
        // with span 1.
        boolean isClustered = areNodesClustered(collectionItemSiblings);
        int itemCount = collectionItemSiblings.size();
        for (int i = 0; i < itemCount; i++) {
            q_2 sibling = collectionItemSiblings.get(i);
            if (sibling.f != node.f) {
                continue;
            }
            int rowIndex = isClustered ? 0 : i;
            int columnIndex = isClustered ? i : 0;
            k config = sibling.f();
            u1.v_2<Boolean> selectedKey = s_2.v;
            z1_2.g(selectedKey, "key");
            Object isSelected = config.D.get(selectedKey);
            if (isSelected == null) {
                isSelected = Boolean.FALSE;
            }
            b_2.c_2 collectionItemInfo = b_2.c_2.a(rowIndex, 1, columnIndex, 1, false, (Boolean) isSelected);
            nodeInfo.a.setCollectionItemInfo((AccessibilityNodeInfo.CollectionItemInfo) collectionItemInfo.a);
        }
    }

    public static final long packSize(long value) {
        return w_2.j(h_2.c(value), h_2.b(value));
    }

    /**
     * low is masked so a negative value cannot sign-extend over the high half; for example,
     * packInts(1, -1) gives 0x00000001FFFFFFFF.
     */
    public static final long packInts(int high, int low) {
        return (((long) high) << 32) | (((long) low) & 0xFFFFFFFFL);
    }

    /**
     * A new three-element array is built on each call.
     */
    public ua2[] createDefaultHandlers() {
        int defaultValue = l90.Y;
        return new ua2[] {new s0_2(0), new b9.r_2(0), new o0_2(0)};
    }

    /**
     * The unsigned shift keeps large encodings from sign-extending. For example, 0 decodes to 0, 1
     * to -1, 2 to 1 and 3 to -2; since >>> binds tighter than ^, the expression is -(v&1) ^
     * (v>>>1).
     */
    public static int zigzagDecode(int value) {
        return -(value & 1) ^ value >>> 1;
    }

    /**
     * This is the same mapping as zigzagDecode applied to 64-bit values.
     */
    public static long zigzagDecodeLong(long value) {
        return -(value & 1L) ^ value >>> 1;
    }

    /**
     * Each index is checked on its own against the inclusive range 0 to length, so with length 10
     * an index of 10 passes and 11 throws IllegalArgumentException.
     */
    public AppUtilities(CharSequence text, int rangeStart, int rangeEnd, Locale locale) {
        boolean endInRange = false;
        boolean startInRange = rangeStart >= 0 && rangeStart <= text.length();
        if (!startInRange) {
            throw new IllegalArgumentException("input start index is outside the CharSequence".toString());
        }
        if (rangeEnd >= 0 && rangeEnd <= text.length()) {
            endInRange = true;
        }
        if (!endInRange) {
            throw new IllegalArgumentException("input end index is outside the CharSequence".toString());
        }
        BreakIterator breakIterator = BreakIterator.getWordInstance(locale);
        z1_2.f(breakIterator, "getWordInstance(locale)");
        Math.max(0, rangeStart - 50);
        Math.min(text.length(), rangeEnd + 50);
        breakIterator.setText(new x1.a_2(text, rangeStart, rangeEnd));
    }

    public static wn1 selectStrategy() {
        // The C3 flag is checked first, so it wins when both flags are set; with neither flag set,
        // k60.e is returned.
        if (vl_2.d.c.a(lp.C3).booleanValue()) {
            return k60.c;
        }
        if (vl_2.d.c.a(lp.B3).booleanValue()) {
            return k60.a;
        }
        return k60.e;
    }

    /**
     * There are three outcomes. u5.m_2.i is returned for a null bundle or for missing or null
     * lists. A new result carrying the code and debug message is returned for a nonzero response
     * code, for example a=7 for code 7. u5.m_2.j is returned when all three lists are present.
     */
    public static u5.c_2 parseOwnedItems(Bundle result, String tag, String operation) {
        u5.c_2 robustResult = u5.m_2.i;
        if (result == null) {
            k9.a_2.f("BillingClient", String.format("%s got null owned items list", operation));
            return robustResult;
        }
        int responseCode = k9.a_2.a(result, "BillingClient");
        String debugMessage = k9.a_2.d(result, "BillingClient");
        u5.c_2 failed = new u5.c_2();
        failed.a = responseCode;
        failed.b = debugMessage;
        // The response code is checked before the list fields, so a failing bundle reports its
        // code even when the lists are absent.
        if (responseCode != 0) {
            k9.a_2.f("BillingClient", String.format("%s failed. Response code: %s", operation, Integer.valueOf(responseCode)));
            return failed;
        }
        if (!(result.containsKey("INAPP_PURCHASE_ITEM_LIST") && result.containsKey("INAPP_PURCHASE_DATA_LIST") && result.containsKey("INAPP_DATA_SIGNATURE_LIST"))) {
            k9.a_2.f("BillingClient", String.format("Bundle returned from %s doesn't contain required fields.", operation));
            return robustResult;
        }
        ArrayList<String> skuList = result.getStringArrayList("INAPP_PURCHASE_ITEM_LIST");
        ArrayList<String> purchaseList = result.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
        ArrayList<String> signatureList = result.getStringArrayList("INAPP_DATA_SIGNATURE_LIST");
        if (skuList == null) {
            k9.a_2.f("BillingClient", String.format("Bundle returned from %s contains null SKUs list.", operation));
            return robustResult;
        }
        if (purchaseList == null) {
            k9.a_2.f("BillingClient", String.format("Bundle returned from %s contains null purchases list.", operation));
            return robustResult;
        }
        if (signatureList == null) {
            k9.a_2.f("BillingClient", String.format("Bundle returned from %s contains null signatures list.", operation));
            return robustResult;
        }
        return u5.m_2.j;
    }

    public static void setOptionalInt(MediaFormat format, String fieldName, int fieldValue) {
        // -1 means leave the key unset; every other value, including 0, is written.
        if (fieldValue == -1) return;
        format.setInteger(fieldName, fieldValue);
    }

    @Override
    public Object zza_2() {
        o9.s0_2 clockFactory = t0_2.c;
        // The returned value comes from chaining k9_2.E.zza_6() and h() on each call.
        return k9_2.E.zza_6().h();
    }
}
