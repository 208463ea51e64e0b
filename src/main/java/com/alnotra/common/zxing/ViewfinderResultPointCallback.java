/*
 * Adapts ZXing's ResultPointCallback to ViewfinderCallback. Each possible point the decoder
 * reports is forwarded unchanged to the callback given at construction, such as ViewfinderView.
 */
package com.alnotra.common.zxing;

import com.google.zxing.ResultPoint;
import com.google.zxing.ResultPointCallback;

/**
 * 该类用于记录可能的点。
 *
 * <pre>
 * 记录扫描到二维码图像的可能参考点。
 * </pre>
 */
public final class ViewfinderResultPointCallback implements ResultPointCallback {

	private final ViewfinderCallback viewfinderCallback;

	public ViewfinderResultPointCallback(ViewfinderCallback viewfinderCallback) {
		this.viewfinderCallback = viewfinderCallback;
	}

	@Override
	public void foundPossibleResultPoint(ResultPoint point) {
		viewfinderCallback.addPossibleResultPoint(point);
	}
}
