/*
 * Receives each candidate result point found while decoding.
 */
package com.alnotra.common.zxing;

import com.google.zxing.ResultPoint;

public interface ViewfinderCallback {
	void addPossibleResultPoint(ResultPoint point);
}
