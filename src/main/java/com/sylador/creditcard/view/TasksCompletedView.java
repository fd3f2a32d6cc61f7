/*
 * Draws a circular progress indicator: a filled circle, an outer ring, a red arc that sweeps
 * clockwise from the top, and the percentage in the centre. Sizes and colours are read from XML
 * first because the paints are built from them, so initPaints must follow readAttributes.
 * setProgress stores the value and schedules a redraw, and onDraw recomputes the centre from the
 * current size each time.
 */
package com.sylador.creditcard.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.sylador.creditcard.R;

/**
 * 实现任务式的进度条控件
 */
public class TasksCompletedView extends View {


	// 文字字体
	private Paint textPaint;
	// 圆环背景画笔
	private Paint ringPaint;
	// 圆形背景画笔
	private Paint fillPaint;
	// 进度条画笔
	private Paint progressPaint;

	private int ringColor;
	private int fillColor;
	// 文字宽度
	private float textWidth;
	// 文字高度
	private float textHeight;
	// 默认进度从0-100
	private int progress;
	/**
	 * Sweep angles are measured against this fixed value, so progress 100 draws a full circle.
	 */
	private int maxProgress = 100;

	// 中心点x，y坐标
	private int centerX, centerY;
	// 圆形背景半径, 进度条外层圆环的半径
	private float radius, arcRadius;
	// 画笔的宽度
	private float strokeWidth;

	public TasksCompletedView(Context context, AttributeSet attrs) {
		super(context, attrs);

		readAttributes(context, attrs);

		initPaints();
	}

	private void initPaints() {
		// 圆形背景涂漆
		fillPaint = new Paint();
		fillPaint.setAntiAlias(true);
		fillPaint.setColor(fillColor);
		fillPaint.setStyle(Paint.Style.FILL);

		// 外层圈涂漆
		ringPaint = new Paint();
		ringPaint.setAntiAlias(true);
		ringPaint.setColor(ringColor);
		ringPaint.setStyle(Paint.Style.STROKE);
		ringPaint.setStrokeWidth(strokeWidth);

		// 进度条涂漆
		progressPaint = new Paint();
		progressPaint.setAntiAlias(true);
		progressPaint.setColor(Color.RED);
		progressPaint.setStyle(Paint.Style.STROKE);
		// The progress stroke is 4 px wider than the ring; with the default 10 px ring it is 14
		// px.
		progressPaint.setStrokeWidth(strokeWidth + 4);

		// 文字画笔
		textPaint = new Paint();
		textPaint.setAntiAlias(true);// 设置画笔为抗锯齿
		textPaint.setStyle(Paint.Style.FILL);
		textPaint.setARGB(255, 0, 0, 204);
		// Text size scales with the radius; the default 80 px radius gives 20 px text.
		textPaint.setTextSize(radius / 4);
		Paint.FontMetrics fm = textPaint.getFontMetrics();
		// The line height is rounded up and later used to place the text baseline near the
		// vertical centre.
		textHeight = (int) Math.ceil(fm.descent - fm.ascent);
	}

	// 读取传入的属性
	private void readAttributes(Context context, AttributeSet attrs) {
		final TypedArray attributes = context.getTheme().obtainStyledAttributes(attrs, R.styleable.TasksCompletedView, 0, 0);
		//圆半径
		radius = attributes.getDimension(0, 80);
        //圆环宽度
		strokeWidth = attributes.getDimension(1, 10);
        //圆背景颜色
		fillColor = attributes.getColor(2, 0xFFFFFFFF);
        //圆环颜色
		ringColor = attributes.getColor(3, 0xFFFFFFFF);
		attributes.recycle();
		// The arc sits on the middle of the ring stroke, for example 80 + 10 / 2 = 85 with the
		// defaults.
		arcRadius = radius + strokeWidth / 2f;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		centerX = getWidth() / 2;
		centerY = getHeight() / 2;

		//圆背景
		canvas.drawCircle(centerX, centerY, radius, fillPaint);
		// A negative progress draws only the filled circle, with no ring, arc or text.
		if (progress >= 0) {
			// 绘制圆弧
			RectF oval = new RectF();
			oval.left = (centerX - arcRadius);
			oval.top = (centerY - arcRadius);
			oval.right = arcRadius * 2 + (centerX - arcRadius);
			oval.bottom = arcRadius * 2 + (centerY - arcRadius);

			// 绘制外层圆环
			canvas.drawCircle(centerX, centerY, radius + strokeWidth / 2 + 2, ringPaint);
			// The arc starts at -90 degrees, the top, and sweeps 360 × progress / maxProgress. For
			// example, 25 gives a 90 degree arc, and values over 100 sweep past a full turn.
			canvas.drawArc(oval, -90, 360 * ((float)progress / (float)maxProgress), false, progressPaint);

			// 绘制文字
			String text = progress + "%";
			textWidth = textPaint.measureText(text, 0, text.length());
			// The text is centred horizontally by its measured width, with the baseline a quarter
			// of the line height below the centre.
			canvas.drawText(text, centerX - textWidth / 2, centerY + textHeight / 4, textPaint);

		}

	}

	//设置任务做到的点
	public void setProgress(int progress) {
		this.progress = progress;
		// postInvalidate allows this to be called from any thread; the new value shows on the next
		// draw.
		postInvalidate(); /*强制刷新*/
	}

}
