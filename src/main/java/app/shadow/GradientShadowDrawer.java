/*
 * Paints soft shadow gradients onto a Canvas in three alpha levels of one base color. drawEdge
 * fills a rectangle with a vertical linear gradient, and drawCorner fills a pie-shaped arc with a
 * radial gradient. Each call builds a new shader, then draws between canvas save and restore with
 * the caller's matrix applied. Both draw methods change the RectF they are given.
 */
package app.shadow;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.Shader;

import androidx.core.graphics.ColorUtils;

public class GradientShadowDrawer
{
	/**
	 * Shared by all instances; drawCorner rewrites radialStops entries 1 and 2 on each call, and
	 * both draw methods refill the color arrays before building a shader.
	 */
	private final static float[] linearStops;
	private final static float[] radialStops;

	static
	{
		linearStops = new float[] {0.0f, 0.5f, 1.0f};
		radialStops = new float[] {0.0f, 0.0f, 0.5f, 1.0f};
	}

	private final Paint arcPaint;
	private final static int[] linearColors;
	private final static int[] radialColors;

	static
	{
		linearColors = new int[3];
		radialColors = new int[4];
	}

	private int transparentColor;
	private final Paint rectPaint;
	private int mediumColor;
	private int lightColor;
	private final Path path = new Path();
	private final Paint pathPaint;
	private final Paint fillPaint;

	public GradientShadowDrawer()
	{
		this(Color.BLACK);
	}

	public void drawCorner(final Canvas canvas, final Matrix canvasMatrix, RectF rectF, final int shadowHeight, final float rotation, final float ovalScale)
	{
		// A negative sweep reverses the gradient and skips clipping out the wedge
		final boolean flag = ovalScale < 0.0f;
		float halfWidth;
		Path path;
		if (flag)
		{
			final int[] colors = radialColors;
			colors[0] = 0;
			colors[1] = this.transparentColor;
			colors[2] = this.lightColor;
			colors[3] = this.mediumColor;
			halfWidth = rectF.width() / 2.0f;
			// A gradient radius must be positive, so an empty or inverted rect draws nothing.
			if (halfWidth <= 0.0f)
			{
				return;
			}
		}
		else
		{
			path = this.path;
			path.rewind();
			path.moveTo(rectF.centerX(), rectF.centerY());
			path.arcTo(rectF, rotation, ovalScale);
			path.close();
			// Grows the rect by shadowHeight on every side, so the gradient ends that far beyond
			// the wedge.
			final float n = -shadowHeight;
			rectF.inset(n, n);
			final int[] colors = radialColors;
			colors[0] = 0;
			colors[1] = this.mediumColor;
			colors[2] = this.lightColor;
			colors[3] = this.transparentColor;
			final float halfWidth2 = rectF.width() / 2.0f;
			if (halfWidth2 <= 0.0f)
			{
				return;
			}
			halfWidth = halfWidth2;
		}
		// For a 100-wide rect and shadowHeight 10, halfWidth is 60, n2 = 1 - 10/60 ≈ 0.833 (the
		// wedge's rim) and stop 2 ≈ 0.917.
		final float n2 = 1.0f - shadowHeight / halfWidth;
		final float[] radialStops = GradientShadowDrawer.radialStops;
		radialStops[1] = n2;
		radialStops[2] = n2 + (1.0f - n2) / 2.0f;
		final RadialGradient shader = new RadialGradient(rectF.centerX(), rectF.centerY(), halfWidth, GradientShadowDrawer.radialColors, radialStops, Shader.TileMode.CLAMP);
		this.arcPaint.setShader(shader);
		canvas.save();
		canvas.concat(canvasMatrix);
		canvas.scale(1.0f, rectF.height() / rectF.width());
		if (!flag)
		{
			// Clipping out the wedge limits the arc fill to the band between the original arc and
			// the grown one.
			canvas.clipPath(this.path, Region.Op.DIFFERENCE);
			canvas.drawPath(this.path, this.pathPaint);
		}
		canvas.drawArc(rectF, rotation, ovalScale, true, this.arcPaint);
		canvas.restore();
	}

	public void drawEdge(final Canvas canvas, final Matrix canvasMatrix, final RectF rectF, final int maxShadowSize)
	{
		// Together these raise the top by maxShadowSize and keep the bottom: top 0, bottom 20 and
		// size 8 become top -8, bottom 20.
		rectF.bottom += maxShadowSize;
		rectF.offset(0.0f, -maxShadowSize);
		final int[] linearColors = GradientShadowDrawer.linearColors;
		linearColors[0] = this.transparentColor;
		linearColors[1] = this.lightColor;
		linearColors[2] = this.mediumColor;
		this.rectPaint.setShader(new LinearGradient(rectF.left, rectF.top, rectF.left, rectF.bottom, linearColors, GradientShadowDrawer.linearStops, Shader.TileMode.CLAMP));
		canvas.save();
		canvas.concat(canvasMatrix);
		canvas.drawRect(rectF, this.rectPaint);
		canvas.restore();
	}

	public Paint getFillPaint()
	{
		return this.fillPaint;
	}

	public void setBaseColor(final int baseColor)
	{
		// The base color at alpha 68, 20 and 0
		this.mediumColor = ColorUtils.setAlphaComponent(baseColor, 68);
		this.lightColor = ColorUtils.setAlphaComponent(baseColor, 20);
		this.transparentColor = ColorUtils.setAlphaComponent(baseColor, 0);
		this.fillPaint.setColor(this.mediumColor);
	}

	public GradientShadowDrawer(final int baseColor)
	{
		// fillPaint must exist before setBaseColor runs, because setBaseColor sets its color.
		this.pathPaint = new Paint();
		this.fillPaint = new Paint();
		this.setBaseColor(baseColor);
		this.pathPaint.setColor(0);
		(this.arcPaint = new Paint(4)).setStyle(Paint.Style.FILL);
		// arcPaint uses Paint's dither flag (4) and fill style, and rectPaint copies those
		// settings.
		this.rectPaint = new Paint(this.arcPaint);
	}
}
