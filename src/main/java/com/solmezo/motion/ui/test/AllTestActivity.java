/*
 * Splits a string of back-to-back hex frames into separate frame strings when the screen's data is
 * initialised, and collects them in results. splitFrames reads a length from the field after the
 * first byte and cuts one frame of that size. It then recurses on the remainder until the
 * remainder fits exactly or can no longer be parsed.
 */
package com.solmezo.motion.ui.test;

import android.os.Bundle;
import android.view.View;

import app.ble.device.BleCommands;

import com.solmezo.motion.R;
import com.solmezo.motion.base.BaseActivity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AllTestActivity extends BaseActivity {

  public static final AllTestActivity.Companion companion = new AllTestActivity.Companion(null);
  public Map<Integer, View> viewCache = new LinkedHashMap<>();
  /**
   * Number of characters in the length field. It is used both to find that field and in the frame
   * size.
   */
  public final int headerLength = 2;
  /**
   * Receives frames in order and only ever grows, so a second initData2 run appends a second copy.
   */
  public final List<String> results = new ArrayList<>();

  @Override
  public int initLayout(Bundle savedInstanceState) {
    return R.layout.activity_all_test;
  }

  @Override
  public void initSet(Bundle savedInstanceState) {
  }

  @Override
  public void initAdapter(Bundle savedInstanceState) {
  }

  @Override
  public void initListener(Bundle savedInstanceState) {
  }

  @Override
  public void initData2(Bundle savedInstanceState) {
    String cmd = "F10AE6030106113EE2A3096EF10AE6030106113EE2A3096EF10AE6030106113EE2A3096EF10AE6030106113EE2A3096EF10AE6030106113EE2A3096EF105E6030175FF";
    this.splitFrames(cmd, this.results);
  }

  // Splits a concatenated hex packet into frames, using the length field that follows the first byte.
  public final void splitFrames(String pack, List<String> frames) {
    try {
      int idx = 2 + this.headerLength;
      String start = pack.substring(2, idx);
      Intrinsics.checkNotNullExpressionValue(start, "this as java.lang.String\u2026ing(startIndex, endIndex)");
      int len = BleCommands.instance.parseHex(start);
      // Frame size in characters: two for the first byte, then the length field, then two per
      // counted byte. A length of 5 gives 2 + 2 + 10 = 14.
      int subLength = 2 + this.headerLength + 2 * len;
      // An exact fit is the last frame and ends the recursion.
      if (pack.length() == subLength) {
        frames.add(pack);
      } else {
        String frame = pack.substring(0, subLength);
        Intrinsics.checkNotNullExpressionValue(frame, "this as java.lang.String\u2026ing(startIndex, endIndex)");
        frames.add(frame);
        String rest = pack.substring(subLength, pack.length());
        Intrinsics.checkNotNullExpressionValue(rest, "this as java.lang.String\u2026ing(startIndex, endIndex)");
        this.splitFrames(rest, frames);
      }

    } catch (Exception e) {
      // A remainder shorter than its declared size, or shorter than four characters (an empty one
      // included), makes substring throw. Any exception, including one from parseHex, keeps the
      // leftover as one final frame.
      frames.add(pack);
    }

  }

  public static final class Companion {
    public Companion() {
    }

    public Companion(DefaultConstructorMarker marker) {
      this();
    }
  }
}
