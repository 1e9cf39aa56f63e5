/*
 * Renders one detected pose onto an overlay canvas: an optional position rectangle parsed from
 * JSON, a circle per landmark, fixed bone lines between landmark pairs, and optional likelihood
 * labels. Coordinates pass through the inherited translateX and translateY. When showAngles is
 * set, drawJoint and drawBone first call setPaintForDepth, which recolors the paint it is given
 * from the landmark depth. With normalized also set, draw widens minValue and maxValue from each
 * landmark's z during the joint pass, so bones drawn later see the full range.
 */
package pose.overlay;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import com.google.common.primitives.Ints;
import com.evvero.pose.graphic.GraphicOverlay;

import com.google.gson.Gson;
import com.google.mlkit.vision.common.PointF3D;
import com.google.mlkit.vision.pose.Pose;
import com.google.mlkit.vision.pose.PoseLandmark;

import java.util.List;
import java.util.Locale;

import pose.geometry.BoundingBox;

public class PoseSkeletonDrawer extends GraphicOverlay.Graphic {
    public final Pose pose;
    public final boolean showValues;
    public final boolean showAngles;
    public final boolean normalized;
    public final List<String> highlights;

    /**
     * These running z bounds are used only when showAngles and normalized are both set. They are
     * never reset, so they only widen across draw calls of this instance. Float.MIN_VALUE is the
     * smallest positive float, so maxValue stays above zero.
     */
    public float minValue = Float.MAX_VALUE;
    public float maxValue = Float.MIN_VALUE;

    public final Paint textPaint;//文本
    public final Paint linePaint;//骨骼
    public final Paint leftLinePaint;//左
    public final Paint rightLinePaint;//右
    public final Paint boxPaint;//框
    /**
     * Read only when a highlight equals "show position"; its fields are multiplied by the canvas
     * size.
     */
    public final BoundingBox positionBox;


    public PoseSkeletonDrawer(
            GraphicOverlay overlay,
            Pose pose,
            boolean showValues,
            boolean showAngles,
            boolean normalized, List<String> highlights, String boundingBoxes) {
        super(overlay);
        this.pose = pose;
        this.showValues = showValues;
        this.showAngles = showAngles;
        this.normalized = normalized;
        this.highlights = highlights;

        // Example: a left value of 0.25 on a 1080-pixel-wide canvas puts the box's left edge at
        // 270.
        this.positionBox = new Gson().fromJson(boundingBoxes, BoundingBox.class);

        textPaint = new Paint();
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(60.0f);
        textPaint.setShadowLayer(5.0f, 0f, 0f, Color.BLACK);

        // linePaint draws the joints, the face bones, the crossbars and the debug labels, so its
        // text size 30 applies to those labels.
        linePaint = new Paint();
        linePaint.setStrokeWidth(10.0f);
        linePaint.setColor(Color.parseColor("#00C13B"));
        linePaint.setTextSize(30.0f);

        // The three line paints start with the same green and width. They are separate objects
        // because setPaintForDepth mutates whichever paint it receives, so each side keeps its own
        // tint.
        leftLinePaint = new Paint();
        leftLinePaint.setStrokeWidth(10.0f);
        leftLinePaint.setColor(Color.parseColor("#00C13B"));

        rightLinePaint = new Paint();
        rightLinePaint.setStrokeWidth(10.0f);
        rightLinePaint.setColor(Color.parseColor("#00C13B"));

        boxPaint = new Paint();
        boxPaint.setColor(Color.GREEN);
        boxPaint.setStrokeWidth(10.0f);
        // STROKE draws the position box as an outline only.
        boxPaint.setStyle(Paint.Style.STROKE);
    }

    @Override
    public void draw(Canvas canvas) {
        //画框，画出position 的界限框
        for (String highlight : highlights) {
            // This is an exact string match; every matching entry draws the same rectangle again.
            if (highlight.equals("show position")) {
                //画人体框
                canvas.drawRect(new RectF(
                        positionBox.getLeft() * canvas.getWidth(),
                        canvas.getHeight() * positionBox.getTop(),
                        canvas.getWidth() * positionBox.getRight(),
                        canvas.getHeight() * positionBox.getBottom()), boxPaint);
            }
        }

        List<PoseLandmark> landmarks = pose.getAllPoseLandmarks();
        // With no landmarks, drawing stops after the box, so the bone lookups below never run on
        // an empty pose.
        if (landmarks.isEmpty()) {
            return;
        }

        // 画绿色的点
        for (PoseLandmark landmark : landmarks) {
            drawJoint(canvas, landmark, linePaint);
            // The bounds grow in the same loop that draws joints. On the first frame, early joints
            // are tinted against narrower bounds than later ones.
            if (showAngles && normalized) {
                minValue = Math.min(minValue, landmark.getPosition3D().getZ());
                maxValue = Math.max(maxValue, landmark.getPosition3D().getZ());
            }
        }

        // 画绿色的线
        PoseLandmark nose = pose.getPoseLandmark(0);
        PoseLandmark leftEyeInner = pose.getPoseLandmark(1);
        PoseLandmark leftEye = pose.getPoseLandmark(2);
        PoseLandmark leftEyeOuter = pose.getPoseLandmark(3);
        PoseLandmark rightEyeInner = pose.getPoseLandmark(4);
        PoseLandmark rightEye = pose.getPoseLandmark(5);
        PoseLandmark rightEyeOuter = pose.getPoseLandmark(6);
        PoseLandmark leftEar = pose.getPoseLandmark(7);
        PoseLandmark rightEar = pose.getPoseLandmark(8);
        PoseLandmark mouthLeft = pose.getPoseLandmark(9);
        PoseLandmark mouthRight = pose.getPoseLandmark(10);
        PoseLandmark leftShoulder = pose.getPoseLandmark(11);
        PoseLandmark rightShoulder = pose.getPoseLandmark(12);
        PoseLandmark leftElbow = pose.getPoseLandmark(13);
        PoseLandmark rightElbow = pose.getPoseLandmark(14);
        PoseLandmark leftWrist = pose.getPoseLandmark(15);
        PoseLandmark rightWrist = pose.getPoseLandmark(16);
        PoseLandmark leftHip = pose.getPoseLandmark(23);
        PoseLandmark rightHip = pose.getPoseLandmark(24);
        PoseLandmark leftKnee = pose.getPoseLandmark(25);
        PoseLandmark rightKnee = pose.getPoseLandmark(26);
        PoseLandmark leftAnkle = pose.getPoseLandmark(27);
        PoseLandmark rightAnkle = pose.getPoseLandmark(28);
        PoseLandmark leftPinky = pose.getPoseLandmark(17);
        PoseLandmark rightPinky = pose.getPoseLandmark(18);
        PoseLandmark leftIndex = pose.getPoseLandmark(19);
        PoseLandmark rightIndex = pose.getPoseLandmark(20);
        PoseLandmark leftThumb = pose.getPoseLandmark(21);
        PoseLandmark rightThumb = pose.getPoseLandmark(22);
        PoseLandmark leftHeel = pose.getPoseLandmark(29);
        PoseLandmark rightHeel = pose.getPoseLandmark(30);
        PoseLandmark leftFootIndex = pose.getPoseLandmark(31);
        PoseLandmark rightFootIndex = pose.getPoseLandmark(32);

        drawBone(canvas, nose, leftEyeInner, linePaint);
        drawBone(canvas, leftEyeInner, leftEye, linePaint);
        drawBone(canvas, leftEye, leftEyeOuter, linePaint);
        drawBone(canvas, leftEyeOuter, leftEar, linePaint);

        drawBone(canvas, nose, rightEyeInner, linePaint);
        drawBone(canvas, rightEyeInner, rightEye, linePaint);
        drawBone(canvas, rightEye, rightEyeOuter, linePaint);
        drawBone(canvas, rightEyeOuter, rightEar, linePaint);
        drawBone(canvas, mouthLeft, mouthRight, linePaint);

        // The shoulder and hip crossbars use linePaint rather than either side's paint.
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
        // With the two wrist bones, this closes each hand into a triangle.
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

        // Each label is the in-frame likelihood to two decimals, placed at the landmark's
        // translated position. With showAngles set, its color is whatever depth tint linePaint
        // received last.
        if (showValues) {
            // Draw debug text.
            for (PoseLandmark landmark : landmarks) {
                canvas.drawText(
                        String.format(Locale.US, "%.2f", landmark.getInFrameLikelihood()),
                        translateX(landmark.getPosition().x),
                        translateY(landmark.getPosition().y),
                        linePaint);
            }
        }
    }

    /**
     * The whole bone is colored by the mean depth of its two ends. Example: end z values -40 and
     * -20 tint the line for -30. Both landmarks must be non-null.
     */
    public void drawBone(Canvas canvas, PoseLandmark start, PoseLandmark end, Paint paint) {
        PointF3D startLandmark = start.getPosition3D();
        PointF3D endLandmark = end.getPosition3D();

        // Gets average z for the current body line
        float avgZInImagePixel = (startLandmark.getZ() + endLandmark.getZ()) / 2;
        setPaintForDepth(paint, canvas, avgZInImagePixel);

        canvas.drawLine(
                translateX(startLandmark.getX()),
                translateY(startLandmark.getY()),
                translateX(endLandmark.getX()),
                translateY(endLandmark.getY()),
                paint);
    }

    /**
     * The circle radius is a fixed 8 canvas pixels.
     */
    public void drawJoint(Canvas canvas, PoseLandmark landmark, Paint paint) {
        PointF3D point = landmark.getPosition3D();
        setPaintForDepth(paint, canvas, point.getZ());
        canvas.drawCircle(translateX(point.getX()), translateY(point.getY()), 8.0f, paint);
    }

    // Tints the paint red for negative depth and blue for positive depth; the farther the
    // depth is from zero, the stronger the tint.
    public final void setPaintForDepth(Paint paint, Canvas canvas, float depth) {
        // Without showAngles, the paint keeps its constructor color.
        if (!showAngles) {
            return;
        }
        float minDepth;
        float maxDepth;
        // Normalized bounds are clamped to at most -0.001 and at least 0.001, so neither divisor
        // below is zero. Otherwise the bounds are plus and minus the canvas width.
        if (normalized) {
            minDepth = Math.min(-0.001f, scale(minValue));
            maxDepth = Math.max(0.001f, scale(maxValue));
        } else {
            minDepth = -1.0f * canvas.getWidth();
            maxDepth = 1.0f * canvas.getWidth();
        }
        float maxDepthComp = scale(depth);
        if (maxDepthComp < 0) {
            // The ratio of the scaled depth to its bound, times 255 and clamped to 0..255, is
            // subtracted from 255. Example: canvas width 1000, not normalized, scaled depth -500:
            // the ratio 0.5 gives 127, so rgb is 128 and the color is (255,128,128).
            int rgb = 255 - Ints.constrainToRange((int) (maxDepthComp / minDepth * 255), 0, 255);
            paint.setARGB(255, 255, rgb, rgb);
        } else {
            // Example: scaled depth 250 against bound 1000 gives 63, so rgb is 192 and the color
            // is (192,192,255). A scaled depth of exactly 0 lands here and paints white.
            int rgb = 255 - Ints.constrainToRange((int) (maxDepthComp / maxDepth * 255), 0, 255);
            paint.setARGB(255, rgb, rgb, 255);
        }
    }
}
