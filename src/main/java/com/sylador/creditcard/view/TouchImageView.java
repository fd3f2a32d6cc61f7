/*
 * Shows a bitmap under a fixed crop frame that the user drags, pinch-scales and rotates, then cuts
 * the framed pixels out of the transformed bitmap. setImageBitmap must run first: it reads the
 * screen size, loads the frame drawable chosen by setFlag, places the four frame corners and fits
 * the image through limitInInitializedRange. onTouchEvent builds each gesture step on tempMatrix
 * from savedMatrix and commits it to imageMatrix only when IsOutOfBounds accepts it; on release,
 * if a frame corner has left the image, imageMatrix rolls back to tempSavedMatrix. cropBitmap
 * renders the source with imageMatrix and slices out the frame rectangle.
 */
package com.sylador.creditcard.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.FloatMath;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.sylador.creditcard.R;
import com.sylador.creditcard.util.MessageUtil;

/**
 * 推荐在代码里设置图片图片和裁剪框
 *
 */
public class TouchImageView extends ImageView {
	// 源码图片
	private Bitmap sourceBitmap;
	// 裁剪框图片
	private Bitmap markBitmap;
	// 裁剪框 限定裁剪框边框的点
	// cropLeft, cropTop, cropRight, cropBottom 依次为 裁剪框的左上、右上、右下、左下角
	private TouchPoint cropLeft, cropTop, cropRight, cropBottom; 
	// 变换后图片的四个顶点
	private TouchPoint topLeft, topRight, bottomLeft, bottomRight; 
	// 当前程序运行的宽度，高度
	private int displayWidth, displayHeight; 
	private int cropWidth, cropHeight; // 裁剪框 的宽度，高度
	private int marginY, marginX; // 裁剪框的上边距、左边距
	/**
	 * Axis-aligned bounding box of the transformed image in view pixels, filled by getImageWH;
	 * cropBitmap measures the frame offset from its left and top.
	 */
	private int imageBoundsWidth, imageBoundsHeight, imageBoundsLeft, imageBoundsTop; 
	private int imageWidth, imageHeight; // imageMatrix转化后 图片的宽度，高度
	private int bitmapWidth, bitmapHeight; // 源图片的宽度，高度
	private float lastX = 0.0f, lastY = 0.0f; // 上一个触点X、Y坐标
	private PointF midPoint = new PointF(); // 双指缩放时的中心点
	private float startSpacing = 1f; // 初始两指一下的距离
	private float startRotate = 0f; // 初始两指一下的角度
	/**
	 * Transform drawn in onDraw and used by cropBitmap; gesture steps reach it only after passing
	 * the bounds check.
	 */
	private Matrix imageMatrix = new Matrix(); 
	private Matrix tempMatrix = new Matrix(); // 临时存储图片的变换(移动、缩放、旋转)
	private Matrix savedMatrix = new Matrix(); // 手势开始时图片的Matrix
	private Matrix tempSavedMatrix = new Matrix(); // 用来恢复的上一次有效的图片Matrix
	private Matrix cropMatrix = new Matrix(); // 裁剪框 的Matrix
	// touchMode:0是初始状态；1是移动；2是两指对图片进行缩放和旋转
	private int touchMode = 0;
	// outOfBounds 判断图片是否在界外
	private boolean outOfBounds = false;
	// 宽高比
	private double propotionScale = 1.587;
	/**
	 * Picks the frame drawable and layout in setupView; setFlag alone changes it, so call setFlag
	 * before setImageBitmap.
	 */
	private boolean isIdCard = false;
	// 原图：裁剪框图片
	private float bitmapRatio = 3.0194445f;
	private Context mContext;

	/**
	 * Built from XML; no image or frame exists until setImageBitmap runs.
	 */
	public TouchImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
	}

	// 求叉积
	private double cross(TouchPoint p1, TouchPoint p2, TouchPoint p0) {
		// Cross product of (p1 - p0) and (p2 - p0); its sign tells which side of line p0-p1 the
		// point p2 lies on, and zero means collinear. E.g. p0 (0,0), p1 (1,0), p2 (0,1) gives 1.
		return (p1.x - p0.x) * (p2.y - p0.y) - (p2.x - p0.x) * (p1.y - p0.y);
	}

	// 计算双指触点间的距离
	private float spacing(MotionEvent event) {
		float x = event.getX(0) - event.getX(1);
		float y = event.getY(0) - event.getY(1);
		// Reads pointers 0 and 1, so it is called only while two fingers are down.
		return FloatMath.sqrt(x * x + y * y);
	}

	// 计算双指触点间的中点
	private void midPoint(PointF point, MotionEvent event) {
		float x = event.getX(0) + event.getX(1);
		float y = event.getY(0) + event.getY(1);
		point.set(x / 2, y / 2);
	}

	private boolean IsCropBoundsInCross(Matrix matrix) {
		boolean isInside = false;
		float[] f = new float[9];
		matrix.getValues(f);
		// 计算变换后图片的四个顶点的坐标
		float x1 = f[0] * 0 + f[1] * 0 + f[2];
		float y1 = f[3] * 0 + f[4] * 0 + f[5];
		// Matrix values are row-major: entries 0, 1, 2 give x' = a*x + b*y + tx and entries 3, 4,
		// 5 give y'. The perspective row is not used, which holds for scale, rotate and translate.
		float x2 = f[0] * sourceBitmap.getWidth() + f[1] * 0 + f[2];
		float y2 = f[3] * sourceBitmap.getWidth() + f[4] * 0 + f[5];
		float x3 = f[0] * 0 + f[1] * sourceBitmap.getHeight() + f[2];
		float y3 = f[3] * 0 + f[4] * sourceBitmap.getHeight() + f[5];
		float x4 = f[0] * sourceBitmap.getWidth() + f[1] * sourceBitmap.getHeight() + f[2];
		float y4 = f[3] * sourceBitmap.getWidth() + f[4] * sourceBitmap.getHeight() + f[5];
		topLeft.setPoint(x1, y1);
		topRight.setPoint(x2, y2);
		bottomRight.setPoint(x4, y4);
		bottomLeft.setPoint(x3, y3);
		for (int i = 0; i < 4; i++) {
			if (i == 0) {
				// Returns false at the first frame corner outside the image quadrilateral; the
				// image corner points must already exist, which setupView ensures.
				isInside = testPointInQuadrilateral(topLeft, topRight, bottomRight, bottomLeft, cropLeft);
			} else if (i == 1) {
				isInside = testPointInQuadrilateral(topLeft, topRight, bottomRight, bottomLeft, cropTop);
			} else if (i == 2) {
				isInside = testPointInQuadrilateral(topLeft, topRight, bottomRight, bottomLeft, cropRight);
			} else if (i == 3) {
				isInside = testPointInQuadrilateral(topLeft, topRight, bottomRight, bottomLeft, cropBottom);
			}
			if (!isInside) {
				return false;
			}
		}
		return true;
	}

	// 计算图片的双指旋转后的新角度
	private float rotation(MotionEvent event) {
		// atan2求角度
		double delta_x = (event.getX(0) - event.getX(1));
		double delta_y = (event.getY(0) - event.getY(1));

		// Angle in degrees, within -180..180, of the line from pointer 1 to pointer 0;
		// onTouchEvent subtracts the start angle to get the rotation.
		double radius = Math.atan2(delta_y, delta_x);
		return (float) Math.toDegrees(radius);
	}

	// 判断图片是否越界
	private boolean IsOutOfBounds() {
		// Tests tempMatrix, the candidate transform, not imageMatrix. The step is rejected if the
		// mapped top edge is shorter than a third of the screen width or longer than twice it, or
		// if all four corners sit in the left, right, top or bottom third of the screen. E.g. with
		// displayWidth 1080 the top edge must stay between 360 and 2160 pixels.
		boolean isoutofBounds = false;
		float[] f = new float[9];
		tempMatrix.getValues(f);

		// 计算变换后图片的四个顶点的坐标
		float x1 = f[0] * 0 + f[1] * 0 + f[2];
		float y1 = f[3] * 0 + f[4] * 0 + f[5];
		float x2 = f[0] * sourceBitmap.getWidth() + f[1] * 0 + f[2];
		float y2 = f[3] * sourceBitmap.getWidth() + f[4] * 0 + f[5];
		float x3 = f[0] * 0 + f[1] * sourceBitmap.getHeight() + f[2];
		float y3 = f[3] * 0 + f[4] * sourceBitmap.getHeight() + f[5];
		float x4 = f[0] * sourceBitmap.getWidth() + f[1] * sourceBitmap.getHeight() + f[2];
		float y4 = f[3] * sourceBitmap.getWidth() + f[4] * sourceBitmap.getHeight() + f[5];

		// 左上角及右上角的坐标距离；
		double distanceX1X2 = Math.sqrt((x1 - x2) * (x1 - x2) + (y1 - y2) * (y1 - y2));
		if (distanceX1X2 < displayWidth / 3 || distanceX1X2 > displayWidth * 2) {// 两种情况，一是图片过小，二是图片过大
			isoutofBounds = true;
		} else if (x1 < displayWidth / 3 && x2 < displayWidth / 3 && x3 < displayWidth / 3 && x4 < displayWidth / 3) {
			isoutofBounds = true;
		} else if (x1 > displayWidth * 2 / 3 && x2 > displayWidth * 2 / 3 && x3 > displayWidth * 2 / 3
				&& x4 > displayWidth * 2 / 3) {
			isoutofBounds = true;
		} else if (y1 < displayHeight / 3 && y2 < displayHeight / 3 && y3 < displayHeight / 3 && y4 < displayHeight / 3) {
			isoutofBounds = true;

		} else if (y1 > displayHeight * 2 / 3 && y2 > displayHeight * 2 / 3 && y3 > displayHeight * 2 / 3
				&& y4 > displayHeight * 2 / 3) {
			isoutofBounds = true;
		}
		return isoutofBounds;
	}

	// 通过四个角的坐标计算变换后图片的范围与宽高
	private void getImageWH() {
		float[] f = new float[9];
		imageMatrix.getValues(f);
		// 图片四个顶点的坐标
		float x1 = f[0] * 0 + f[1] * 0 + f[2];
		float y1 = f[3] * 0 + f[4] * 0 + f[5];
		float x2 = f[0] * sourceBitmap.getWidth() + f[1] * 0 + f[2];
		float y2 = f[3] * sourceBitmap.getWidth() + f[4] * 0 + f[5];
		float x3 = f[0] * 0 + f[1] * sourceBitmap.getHeight() + f[2];
		float y3 = f[3] * 0 + f[4] * sourceBitmap.getHeight() + f[5];
		float x4 = f[0] * sourceBitmap.getWidth() + f[1] * sourceBitmap.getHeight() + f[2];
		float y4 = f[3] * sourceBitmap.getWidth() + f[4] * sourceBitmap.getHeight() + f[5];
		int tempLeft;
		int tempRight;
		int tempTop;
		int tempBottom;
		// Seeds all four extremes with the first corner before the loop folds in the other three.
		tempRight = (int) x1;
		tempBottom = (int) y1;
		tempLeft = tempRight;
		tempTop = tempBottom;

		// 图片真实范围的四个顶点坐标的最小、最大（左，右，上，下）值；每一步都取整
		for (int i = 0; i < 3; i++) {
			if (i == 0) {
				tempLeft = (int) (x2 < tempLeft ? x2 : tempLeft);
				tempTop = (int) (y2 < tempTop ? y2 : tempTop);
				tempRight = (int) (x2 > tempRight ? x2 : tempRight);
				tempBottom = (int) (y2 > tempBottom ? y2 : tempBottom);
			} else if (i == 1) {
				tempLeft = (int) (x3 < tempLeft ? x3 : tempLeft);
				tempTop = (int) (y3 < tempTop ? y3 : tempTop);
				tempRight = (int) (x3 > tempRight ? x3 : tempRight);
				tempBottom = (int) (y3 > tempBottom ? y3 : tempBottom);
			} else if (i == 2) {
				tempLeft = (int) (x4 < tempLeft ? x4 : tempLeft);
				tempTop = (int) (y4 < tempTop ? y4 : tempTop);
				tempRight = (int) (x4 > tempRight ? x4 : tempRight);
				tempBottom = (int) (y4 > tempBottom ? y4 : tempBottom);
			}
		}
		// E.g. corner x values 100, 900, 50 and 850 give left 50 and width 850.
		imageBoundsWidth = tempRight - tempLeft;
		imageBoundsHeight = tempBottom - tempTop;
		imageBoundsLeft = tempLeft;
		imageBoundsTop = tempTop;

		// Length of the mapped top edge, so under rotation it stays the scaled width, unlike
		// imageBoundsWidth.
		imageWidth = (int) Math.sqrt(((x1 - x2) * (x1 - x2) + (y1 - y2) * (y1 - y2)));
		// 左上角到右下角的距离
		imageHeight = (int) Math.sqrt(((x1 - x4) * (x1 - x4) + (y1 - y4) * (y1 - y4)));
	}

	// 裁剪图片
	public Bitmap cropBitmap() {
		getImageWH(); // 计算图片的范围与宽高
		
		// Ratio of shown size to source size along the top edge. At 1 or more the source is
		// rendered exactly as shown, and the frame is cut at its screen offset.
		float scale = (float) imageWidth / bitmapWidth;
		Bitmap bm;
		int x, y, width, height;
		if (scale >= 1) { // 用原图确定边框
			MessageUtil.logTagged("ff", "newRatio..............." + scale);
			bm = Bitmap.createBitmap(sourceBitmap, 0, 0, bitmapWidth,
					bitmapHeight, imageMatrix, true);
			width = cropWidth;
			height = cropHeight;
			// Frame offset from the rendered bitmap's top-left, which createBitmap places at the
			// transformed bounding box corner. E.g. marginX 0 and imageBoundsLeft -40 give x 40.
			x = marginX - imageBoundsLeft;
			y = marginY - imageBoundsTop;
		} else { // 用Bitmap安比例缩小
			// When the image is shown smaller than the source, it is re-rendered at source scale.
			// Example: bitmapWidth 2000, imageWidth 1000 gives scale 0.5, and a 1080x681 frame
			// becomes 2160x1362. The extra scale goes on a copy, so the shown image keeps its size.
			Matrix sourceScale = new Matrix(imageMatrix);
			sourceScale.postScale(1 / scale, 1 / scale, 0, 0);
			bm = Bitmap.createBitmap(sourceBitmap, 0, 0, bitmapWidth,
					bitmapHeight, sourceScale, true);
			width = (int)(cropWidth/scale);
			height = (int)(cropHeight/scale);
			// Offsets are divided by scale to match the enlarged render: scale 0.5 turns an offset
			// of 30 into 60.
			x = (int) ((marginX - imageBoundsLeft) / scale);
			y = (int) ((marginY - imageBoundsTop) / scale);
			
		}
		// createBitmap throws IllegalArgumentException if the rectangle reaches outside bm.
		return Bitmap.createBitmap(bm, x, y, width, height);
	}

	// 限定范围（裁剪类型范围）
	protected void limitInInitializedRange(boolean horizontalRange,
			boolean verticalRange, boolean isIdCard) {
		// Fits the image so it just covers the frame: the scale makes one side equal to the frame
		// side with the other side overflowing, a shift moves the image toward the centre, and
		// cropMatrix then places the frame drawable at the margins.
		Matrix matrix = new Matrix();
		matrix.set(imageMatrix);
		RectF rectF = new RectF(0, 0, sourceBitmap.getWidth(),
				sourceBitmap.getHeight());
		// Mapped bounds of the whole bitmap, so width and height are the displayed bounding box.
		matrix.mapRect(rectF);

		float height = rectF.height();
		float width = rectF.width();

		float deltaX = 0, deltaY = 0;
		float cropHeight_ = 0, cropWidth_ = 0;
		if (!isIdCard) {
			// E.g. a shown image of 2000x1000 has ratio 2, at least 1.587, so its height becomes
			// cropHeight (681 on a 1080-wide screen) and its width becomes 1362.
			if (width / height >= propotionScale) {
				cropHeight_ = this.cropHeight;
				cropWidth_ = (this.cropHeight * width / height);
			} else {
				cropWidth_ = this.cropWidth;
				cropHeight_ = (this.cropWidth * height / width);
			}
		} else {
			if (width / height >= propotionScale) {
				cropHeight_ = this.cropHeight;
				cropWidth_ = (this.cropHeight * width / height);
			} else {
				cropWidth_ = this.cropWidth;
				cropHeight_ = (this.cropWidth * height / width);
			}

		}

		// Both factors are equal because the fit keeps the aspect ratio: 1362/2000 and 681/1000
		// are both 0.681. The scale is taken about the origin.
		imageMatrix.postScale(cropWidth_ / width, cropHeight_ / height);
		if (verticalRange) {
			if (cropHeight_ < displayHeight) {
				if (!isIdCard) {
					// Half the leftover height is divided by propotionScale in card mode and
					// multiplied by it in ID mode, matching the marginY formulas in setupView.
					// E.g. (1920 - 681) / 2 / 1.587 is about 390.
					deltaY = (float) (((displayHeight - cropHeight_) / 2) / propotionScale);
				} else {
					deltaY = (float) (((displayHeight - cropHeight_) / 2) * propotionScale);
				}
			} else {
				deltaY = (displayHeight - cropHeight_) / 2f;
			}
		} else {
			deltaY = 0;
		}
		if (horizontalRange) {
			if (cropWidth_ < displayWidth) {
				// Centres horizontally: a width of 1362 on a 1080 screen gives -141.
				deltaX = (displayWidth - cropWidth_) / 2f;
			} else {
				deltaX = (displayWidth - cropWidth_) / 2f;
			}
		} else {
			deltaX = 0;
		}
		imageMatrix.postTranslate(deltaX, deltaY);

		float scaleHeight, scaleWidth;
		if (!isIdCard) {
			// 图片放缩
			scaleWidth = markBitmap.getWidth();
			scaleHeight = markBitmap.getHeight();
			float dstHeight = (float) (displayWidth / propotionScale);
			float dstWidth = displayWidth;
			cropMatrix.setScale(dstWidth / scaleWidth, dstHeight / scaleHeight);

		} else {
			scaleWidth = markBitmap.getWidth();
			scaleHeight = markBitmap.getHeight();
			// ID mode shrinks the drawable evenly by bitmapRatio, the same divisor setupView used
			// for cropWidth and cropHeight.
			float dstHeight = (float) (scaleHeight / bitmapRatio);
			float dstWidth = (float) (scaleWidth / bitmapRatio);
			cropMatrix.setScale(dstWidth / scaleWidth, dstHeight / scaleHeight);
		}
		cropMatrix.postTranslate(marginX, marginY);
	}

	/**
	 * 判断点Q是否在由P1, P2, P3, P4组成的四边形中
	 */
	public boolean testPointInQuadrilateral(TouchPoint P1, TouchPoint P2,
			TouchPoint P3, TouchPoint P4, TouchPoint Q) {

		// Q counts as inside when it lies between edges P1P2 and P4P3 and between edges P4P1 and
		// P3P2; each product of cross values is at most 0, so points on an edge count as inside.
		// The corners must be given in order around the shape. E.g. for the unit square and Q
		// (0.5,0.5) the first product is 0.5 * -0.5 = -0.25.
		return cross(Q, P1, P2) * cross(Q, P4, P3) <= 0
				&& cross(Q, P4, P1) * cross(Q, P3, P2) <= 0;

	}

	@Override
	public void setImageBitmap(Bitmap bitmap) {
		// Each new bitmap resets the transform and the frame through setupView.
		super.setImageBitmap(bitmap);
		setupView(bitmap);
	}

	/**
	 * Must run before drawing, touching or cropping, since those read the bitmaps, matrices and
	 * corner points set here.
	 */
	public void setupView(Bitmap bm) {
		// 图片
		sourceBitmap = bm;
		DisplayMetrics metric = mContext.getResources().getDisplayMetrics();
		displayWidth = metric.widthPixels;
		displayHeight = metric.heightPixels;
		if (isIdCard == false) {
			markBitmap = BitmapFactory.decodeResource(getResources(),
					R.drawable.card_cropper);
			cropWidth = displayWidth;
			// Frame height is the screen width divided by 1.586, plus one, then truncated: a 1080
			// width gives 681.
			cropHeight = (int) (cropWidth/1.586+1);
			// E.g. with a screen height of 1920: (1920 - 681) / 2 is 619 in integer division, and
			// 619 / 1.587 truncates to 390.
			marginY =  (int) (( displayHeight - cropHeight) / 2 / propotionScale);
			marginX = 0;
			// Overwrites bitmapRatio with the drawable width over the screen width. A later
			// ID-mode setupView then divides by this value, not by the starting one.
			bitmapRatio = (float) (markBitmap.getWidth()/(displayWidth*1.0));
			Log.d("ff", "ratio"+bitmapRatio);
		} else {
			markBitmap = BitmapFactory.decodeResource(getResources(),
					R.drawable.id_cropper);
			cropWidth = Math.round(markBitmap.getWidth() / bitmapRatio);
			cropHeight = Math.round(markBitmap.getHeight() / bitmapRatio);
			// Half the leftover height is multiplied by propotionScale, which setFlag(true) sets
			// to 0.630.
			marginY = (int)((displayHeight - cropHeight) / 2 * propotionScale);
			marginX = (displayWidth - cropWidth) / 2;
		}
		bitmapWidth = sourceBitmap.getWidth();
		bitmapHeight = sourceBitmap.getHeight();
		Log.d("ff","widthFrame"+cropWidth+",heightFrame"+cropHeight);
		Log.d("ff","marginsY"+marginY+"marginsX"+marginX);
		// 裁剪框 边框点
		cropLeft = new TouchPoint(this, marginX, marginY);
		cropTop = new TouchPoint(this, (displayWidth - marginX), marginY);
		cropRight = new TouchPoint(this, (displayWidth - marginX), (marginY
				+ cropHeight));
		cropBottom = new TouchPoint(this, marginX, (marginY + cropHeight));
		// 图片
		imageMatrix = new Matrix();
		if (sourceBitmap != null) {
			limitInInitializedRange(true, true, isIdCard);
		}
		// 图片的四个顶点
		topLeft = new TouchPoint(this);
		topRight = new TouchPoint(this);
		bottomLeft = new TouchPoint(this);
		bottomRight = new TouchPoint(this);
	}

	/**
	 * Frees both bitmaps and clears the fields; the view needs setImageBitmap again before it can
	 * draw or crop.
	 */
	public void recycle() {
		if (sourceBitmap != null) {
			sourceBitmap.recycle();
			sourceBitmap = null;
		}
		if (markBitmap != null) {
			markBitmap.recycle();
			markBitmap = null;
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// The frame is drawn over the image; super.onDraw is not called, so ImageView's own
		// drawing is skipped.
		canvas.save();
		canvas.drawBitmap(sourceBitmap, imageMatrix, null);
		canvas.drawBitmap(markBitmap, cropMatrix, null);
		canvas.restore();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// ACTION_MASK strips the pointer index, so second-finger events match POINTER_DOWN and
		// POINTER_UP.
		switch (event.getAction() & MotionEvent.ACTION_MASK) {
		case MotionEvent.ACTION_DOWN:
			touchMode = 1;
			lastX = event.getX();
			lastY = event.getY();
			// At the first touch the current transform becomes both the gesture base and the
			// rollback target.
			savedMatrix.set(imageMatrix); // 保存图片的静态配置值
			tempSavedMatrix.set(savedMatrix);
			break;
		case MotionEvent.ACTION_POINTER_DOWN:
			touchMode = 2;// 双指旋转缩放
			startSpacing = spacing(event);
			startRotate = rotation(event);
			// savedMatrix becomes the base for scale and rotate in either case. Only when a frame
			// corner is already outside does tempSavedMatrix move to the previous base.
			if (IsCropBoundsInCross(imageMatrix)) {
				savedMatrix.set(imageMatrix);// 保存双指触发前的Matrix
			} else {
				tempSavedMatrix.set(savedMatrix); // 临时保存移动、缩放的Matrix
				savedMatrix.set(imageMatrix);
			}
			// 次点作为旋转缩放的中心点
			midPoint(midPoint, event);
			break;
		case MotionEvent.ACTION_UP:
			// 如果有图片在裁剪框外部
			if (!IsCropBoundsInCross(imageMatrix)) {
				imageMatrix.set(tempSavedMatrix);
				invalidate();
			}
			break;
		case MotionEvent.ACTION_CANCEL:
			// 如果有图片在裁剪框外部
			if (!IsCropBoundsInCross(imageMatrix)) {
				imageMatrix.set(tempSavedMatrix);
				invalidate();
			}
			break;
		case MotionEvent.ACTION_MOVE:
			// Each move rebuilds from savedMatrix, so scale and angle are totals since the second
			// finger went down. E.g. fingers moving from 200 to 300 pixels apart give scale 1.5.
			if (touchMode == 2) {
				tempMatrix.set(savedMatrix);
				float angle = rotation(event) - startRotate; // 获取图片的旋转角（双指）
				float scale = spacing(event) / startSpacing; // 获取图片的缩放值（双指）
				MessageUtil.logTagged("uu", "scale...." + scale);
				tempMatrix.postScale(scale, scale, midPoint.x, midPoint.y);
				tempMatrix.postRotate(angle, midPoint.x, midPoint.y);
				outOfBounds = IsOutOfBounds();

				// A rejected step leaves imageMatrix at the last accepted step.
				if (!outOfBounds) {
					imageMatrix.set(tempMatrix);
					invalidate();
				}
			} else if (touchMode == 1) {
				tempMatrix.set(savedMatrix);
				// Translation uses the first pointer's total travel since ACTION_DOWN.
				tempMatrix.postTranslate(event.getX() - lastX,
						event.getY() - lastY);
				outOfBounds = IsOutOfBounds();
				if (!outOfBounds) {
					imageMatrix.set(tempMatrix);
					invalidate();
				}
			}
			break;
		case MotionEvent.ACTION_POINTER_UP:
			// This case has no break and falls into default. With touchMode 0, moves of the
			// remaining finger are ignored until a new ACTION_DOWN.
			touchMode = 0;
			savedMatrix.set(tempSavedMatrix);
		default:
			break;
		}

		// Redraws after every event, and returning true keeps the view receiving the whole
		// gesture.
		postInvalidate(); // 更新ImageView

		return true;
	}

	
	/**
	 * Sets only the mode and aspect ratio; they take effect at the next setupView, so call this
	 * before setImageBitmap.
	 */
	public void setFlag(boolean flag) {
		isIdCard = flag;
		if(isIdCard == false){
			propotionScale = 1.587;
		}else{
			propotionScale = 0.630;
		}
		
	}

}
