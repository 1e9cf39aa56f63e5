package pose.overlay;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import com.google.common.primitives.Ints;
import com.evvero.pose.graphic.GraphicOverlay;

import f.o.d.e_2;
import f.o.e.c.a.b_2;
import f.o.e.c.d.a;
import f.o.e.c.d.d_2;

import java.util.List;
import java.util.Locale;

import pose.geometry.BoundingBox;

/**
 * Draws one pose as joints and bones over the overlay; with showAngles set, each joint and bone is
 * tinted by depth.
 */
public class PoseSkeletonDrawer extends GraphicOverlay.Graphic {
    public final f.o.e.c.d.a pose;
    public final boolean showValues;
    public final boolean showAngles;
    public final boolean normalized;
    public final List<String> highlights;

    /**
     * Running depth bounds, widened only while showAngles and normalized are both set and never
     * reset, so they span every frame this instance has drawn.
     */
    public float minValue = Float.MAX_VALUE;
    public float maxValue = Float.MIN_VALUE;

    public final Paint textPaint;//文本
    public final Paint linePaint;//骨骼
    public final Paint leftLinePaint;//左
    public final Paint rightLinePaint;//右
    public final Paint boxPaint;//框
    public final BoundingBox positionBox;


    public PoseSkeletonDrawer(
            GraphicOverlay overlay,
            a pose,
            boolean showValues,
            boolean showAngles,
            boolean normalized, List<String> highlights, String boundingBoxes) {
        super(overlay);
        this.pose = pose;
        this.showValues = showValues;
        this.showAngles = showAngles;
        this.normalized = normalized;
        this.highlights = highlights;

        // Built from the boundingBoxes string and read only when highlights contains "show
        // position".
        this.positionBox = new e_2().k(boundingBoxes, BoundingBox.class);

        textPaint = new Paint();
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(60.0f);
        textPaint.setShadowLayer(5.0f, 0f, 0f, Color.BLACK);

        linePaint = new Paint();
        linePaint.setStrokeWidth(10.0f);
        linePaint.setColor(Color.parseColor("#00C13B"));
        linePaint.setTextSize(30.0f);

        // All three line paints start the same green; setPaintForDepth recolors the paint it is
        // given, and that color carries into later drawing with the same paint.
        leftLinePaint = new Paint();
        leftLinePaint.setStrokeWidth(10.0f);
        leftLinePaint.setColor(Color.parseColor("#00C13B"));

        rightLinePaint = new Paint();
        rightLinePaint.setStrokeWidth(10.0f);
        rightLinePaint.setColor(Color.parseColor("#00C13B"));

        boxPaint = new Paint();
        boxPaint.setColor(Color.GREEN);
        boxPaint.setStrokeWidth(10.0f);
        boxPaint.setStyle(Paint.Style.STROKE);
    }

    @Override
    public void draw(Canvas canvas) {
        //画框，画出position 的界限框
        for (String highlight : highlights) {
            // Exact, case-sensitive match; each matching entry draws the box again.
            if (highlight.equals("show position")) {
                //画人体框
                canvas.drawRect(new RectF(
                        positionBox.getLeft() * canvas.getWidth(),
                        canvas.getHeight() * positionBox.getTop(),
                        canvas.getWidth() * positionBox.getRight(),
                        canvas.getHeight() * positionBox.getBottom()), boxPaint);
            }
        }

        List<d_2> landmarks = pose.a();
        // With no landmarks, only the box is drawn and the landmark lookups below are never
        // reached.
        if (landmarks.isEmpty()) {
            return;
        }

        // 画绿色的点
        for (d_2 landmark : landmarks) {
            drawJoint(canvas, landmark, linePaint);
            // drawJoint runs before this landmark widens the bounds, so each joint is tinted
            // against bounds from earlier landmarks and frames.
            if (showAngles && normalized) {
                minValue = Math.min(minValue, landmark.d().d());
                maxValue = Math.max(maxValue, landmark.d().d());
            }
        }

        // 画绿色的线
        d_2 nose = pose.b(0);
        d_2 lefteye1 = pose.b(1);
        d_2 lefteye2 = pose.b(2);
        d_2 lefteye3 = pose.b(3);
        d_2 righteye1 = pose.b(4);
        d_2 righteye2 = pose.b(5);
        d_2 righteye3 = pose.b(6);
        d_2 lefteyear = pose.b(7);
        d_2 righteyear = pose.b(8);
        d_2 mouthLeft = pose.b(9);
        d_2 mouthRight = pose.b(10);
        d_2 leftShoulder = pose.b(11);
        d_2 rightShoulder = pose.b(12);
        d_2 leftElbow = pose.b(13);
        d_2 rightElbow = pose.b(14);
        d_2 leftWrist = pose.b(15);
        d_2 rightWrist = pose.b(16);
        d_2 leftHip = pose.b(23);
        d_2 rightHip = pose.b(24);
        d_2 leftKnee = pose.b(25);
        d_2 rightKnee = pose.b(26);
        d_2 leftAnkle = pose.b(27);
        d_2 rightAnkle = pose.b(28);
        d_2 leftPinky = pose.b(17);
        d_2 rightPinky = pose.b(18);
        d_2 leftIndex = pose.b(19);
        d_2 rightIndex = pose.b(20);
        d_2 leftThumb = pose.b(21);
        d_2 rightThumb = pose.b(22);
        d_2 leftHeel = pose.b(29);
        d_2 rightHeel = pose.b(30);
        d_2 leftFootIndex = pose.b(31);
        d_2 rightFootIndex = pose.b(32);

        // Bones are drawn after all joints, so lines paint over the joint circles.
        drawBone(canvas, nose, lefteye1, linePaint);
        drawBone(canvas, lefteye1, lefteye2, linePaint);
        drawBone(canvas, lefteye2, lefteye3, linePaint);
        drawBone(canvas, lefteye3, lefteyear, linePaint);

        drawBone(canvas, nose, righteye1, linePaint);
        drawBone(canvas, righteye1, righteye2, linePaint);
        drawBone(canvas, righteye2, righteye3, linePaint);
        drawBone(canvas, righteye3, righteyear, linePaint);
        drawBone(canvas, mouthLeft, mouthRight, linePaint);

        drawBone(canvas, leftShoulder, rightShoulder, linePaint);
        drawBone(canvas, leftHip, rightHip, linePaint);

        // Left body
        drawBone(canvas, leftShoulder, leftElbow, leftLinePaint);
        drawBone(canvas, leftElbow, leftWrist, leftLinePaint);
        drawBone(canvas, leftShoulder, leftHip, leftLinePaint);
        drawBone(canvas, leftHip, leftKnee, leftLinePaint);
        drawBone(canvas, leftKnee, leftAnkle, leftLinePaint);
        drawBone(canvas, leftWrist, leftThumb, leftLinePaint);
        drawBone(canvas, leftWrist, leftPinky, leftLinePaint);
        drawBone(canvas, leftWrist, leftIndex, leftLinePaint);
        drawBone(canvas, leftIndex, leftPinky, leftLinePaint);
        drawBone(canvas, leftAnkle, leftHeel, leftLinePaint);
        drawBone(canvas, leftHeel, leftFootIndex, leftLinePaint);

        // Right body
        drawBone(canvas, rightShoulder, rightElbow, rightLinePaint);
        drawBone(canvas, rightElbow, rightWrist, rightLinePaint);
        drawBone(canvas, rightShoulder, rightHip, rightLinePaint);
        drawBone(canvas, rightHip, rightKnee, rightLinePaint);
        drawBone(canvas, rightKnee, rightAnkle, rightLinePaint);
        drawBone(canvas, rightWrist, rightThumb, rightLinePaint);
        drawBone(canvas, rightWrist, rightPinky, rightLinePaint);
        drawBone(canvas, rightWrist, rightIndex, rightLinePaint);
        drawBone(canvas, rightIndex, rightPinky, rightLinePaint);
        drawBone(canvas, rightAnkle, rightHeel, rightLinePaint);
        drawBone(canvas, rightHeel, rightFootIndex, rightLinePaint);

        if (showValues) {
            // Draw debug text.
            for (d_2 landmark : landmarks) {
                // Locale.US keeps the decimal point as '.' on every device.
                canvas.drawText(
                        String.format(Locale.US, "%.2f", landmark.a()),
                        translateX(landmark.c().x),
                        translateY(landmark.c().y),
                        linePaint);
            }
        }
    }

    /**
     * Tints by the mean depth of both ends: ends at -4 and 2 give -1, a negative depth, so the
     * line is tinted red.
     */
    public void drawBone(Canvas canvas, d_2 start, d_2 end, Paint paint) {
        b_2 startLandmark = start.d();
        b_2 endLandmark = end.d();

        // Gets average z for the current body line
        float avgZInImagePixel = (startLandmark.d() + endLandmark.d()) / 2;
        setPaintForDepth(paint, canvas, avgZInImagePixel);

        canvas.drawLine(
                translateX(startLandmark.b()),
                translateY(startLandmark.c()),
                translateX(endLandmark.b()),
                translateY(endLandmark.c()),
                paint);
    }

    /**
     * The radius is a fixed 8 pixels, independent of canvas size.
     */
    public void drawJoint(Canvas canvas, d_2 landmark, Paint paint) {
        b_2 point = landmark.d();
        setPaintForDepth(paint, canvas, point.d());
        canvas.drawCircle(translateX(point.b()), translateY(point.c()), 8.0f, paint);
    }

    // Tints the paint red for negative depth and blue for positive depth; the farther the
    // depth is from zero, the stronger the tint.
    public final void setPaintForDepth(Paint paint, Canvas canvas, float depth) {
        // Without showAngles the paint keeps whatever color it last had.
        if (!showAngles) {
            return;
        }
        float minDepth;
        float maxDepth;
        if (normalized) {
            // The ±0.001 floor keeps both bounds nonzero, so the divisions below never divide by
            // zero.
            minDepth = Math.min(-0.001f, scale(minValue));
            maxDepth = Math.max(0.001f, scale(maxValue));
        } else {
            // Unnormalized depth is measured against plus or minus the canvas width.
            minDepth = -1.0f * canvas.getWidth();
            maxDepth = 1.0f * canvas.getWidth();
        }
        float maxDepthComp = scale(depth);
        if (maxDepthComp < 0) {
            // The ratio is clamped to 0..255 and subtracted from 255: depth at minDepth gives pure
            // red, and half of minDepth gives 128 in green and blue.
            int rgb = 255 - Ints.constrainToRange((int) (maxDepthComp / minDepth * 255), 0, 255);
            paint.setARGB(255, 255, rgb, rgb);
        } else {
            // Zero depth lands here and gives white.
            int rgb = 255 - Ints.constrainToRange((int) (maxDepthComp / maxDepth * 255), 0, 255);
            paint.setARGB(255, rgb, rgb, 255);
        }
    }
}
