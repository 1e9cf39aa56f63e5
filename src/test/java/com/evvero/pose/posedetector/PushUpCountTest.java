/*
 * Builds 33-landmark push-up poses from an elbow angle with plane geometry and writes a KNN
 * push-up rule and its sample CSV into a temporary folder. The first test feeds a run of such
 * poses through a PoseDetectorProcessor wired to a PoseCounter. The other two call
 * PoseCounter.processPose directly. Every test reads its results back through CountCallback
 * implementations that write into the test's fields. The same points() geometry produces the fed
 * poses, the rule's reference poses and the training samples, so all three agree on the body
 * layout.
 */
package com.evvero.pose.posedetector;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;

import com.google.android.gms.tasks.Task;
import com.google.android.odml.image.BitmapMlImageBuilder;
import com.google.android.odml.image.MlImage;
import com.google.mlkit.vision.common.PointF3D;
import com.google.mlkit.vision.pose.Pose;
import com.google.mlkit.vision.pose.PoseLandmark;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import pose.algorithm.PoseCounter;
import pose.overlay.CountCallback;

/**
 * Push-up frames made from elbow angles (a side view on the floor of a 1000 x 1000 image) go
 * through the game's processor chain: detector, PoseDetectorProcessor, PoseCounter, the KNN
 * push-up counter; the count arrives where the game screen reads it, in its CountCallback.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PushUpCountTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * -1 means no count has been reported yet; the volatile fields make writes from the callback
     * visible to the test thread that asserts on them.
     */
    private volatile int lastCount = -1;
    private volatile int progressReports = 0;
    /**
     * Receives the coordinate strings and the in-position flags from gameCounter's callback in
     * arrival order, and is cleared between phases of a test.
     */
    private final List<String> reports = new ArrayList<>();

    @Test
    public void fivePushUpsFromTheTopCountFiveAndFinishTheTarget() throws Exception {
        File base = folder.newFolder();
        // The rule and sample files go into a "pose" subfolder of the base path that PoseCounter
        // is given below.
        writeModel(new File(base, "pose"));
        Context context = RuntimeEnvironment.getApplication();
        // The fractions mark out x 100 to 900 and y 100 to 980 of the 1000 x 1000 frame; the
        // generated bodies sit between about x 150 and 760.
        String rect = "{\"left\":0.1,\"top\":0.1,\"right\":0.9,\"bottom\":0.98}";
        CountCallback callback = new CountCallback() {
            @Override public void onCountChanged(int count) { lastCount = count; }
            @Override public void onProgressChanged(float score, int level) { progressReports++; }
            @Override public void onPoseCoordinates(String coordinates) { }
            @Override public void onStateChanged(boolean inPosition) { }
            @Override public void onCountInfo(int count, float score, int level) { }
        };
        PoseDetectorProcessor processor = new PoseDetectorProcessor(context, rect, true, callback);
        // This counter loads the "pushups" rule from base, has a target of 5, and reports to the
        // same callback as the processor.
        processor.frameProcessor = new PoseCounter(context, true, base.getPath(), "pushups", 5, rect, callback);
        // What the game screen does once the player stands in the frame.
        processor.setCountStatus(PoseDetectorProcessor.CountStatus.START_COUNT);

        // Only the bitmap's 1000 x 1000 size matters here, since each frame's pose is the one
        // offered to processor.poseDetector just before detectInImage.
        MlImage image = new BitmapMlImageBuilder(Bitmap.createBitmap(1000, 1000, Bitmap.Config.ALPHA_8)).build();
        List<Double> angles = new ArrayList<>();
        // Five frames at 170 degrees start the player in the up position before any repetition.
        for (int i = 0; i < 5; i++) {
            angles.add(170.0);
        }
        // Each repetition has 8 frames going down, 3 held at 60 degrees, 8 going up and 4 at 170,
        // which is 23 frames. With the 5 opening frames this makes 5 + 5 * 23 = 120 frames in all.
        for (int rep = 0; rep < 5; rep++) {
            for (int i = 1; i <= 8; i++) {
                // The angle drops in steps of 110 / 8 = 13.75 degrees, from 156.25 at i = 1 to
                // exactly 60 at i = 8.
                angles.add(170.0 - i * 110.0 / 8);
            }
            for (int i = 0; i < 3; i++) {
                angles.add(60.0);
            }
            for (int i = 1; i <= 8; i++) {
                angles.add(60.0 + i * 110.0 / 8);
            }
            for (int i = 0; i < 4; i++) {
                angles.add(170.0);
            }
        }
        for (double angle : angles) {
            processor.poseDetector.offer(pushUpPose(angle));
            Task<?> task = processor.detectInImage(image);
            // The test polls for up to 10 s per frame, so frames are detected one at a time and in
            // order.
            long deadline = System.currentTimeMillis() + 10000;
            while (!task.isComplete() && System.currentTimeMillis() < deadline) {
                Thread.sleep(1);
            }
            // Rethrowing the task's own exception makes a detection failure fail the test with its
            // real cause.
            if (task.getException() != null) {
                throw task.getException();
            }
        }

        assertEquals(5, lastCount);
        // Across the whole run, progress is expected to be reported exactly once, with the five
        // repetitions completing the target of 5.
        assertEquals(1, progressReports);
    }

    @Test
    public void theGameHearsOfTheFrameOnlyAsThePlayerStands() throws Exception {
        // A pose with no landmarks stands for an empty frame.
        Pose nobody = new Pose(new ArrayList<>());
        PoseCounter counter = gameCounter();
        // In the frame for less than the 3 s hold, then out of it: not in position.
        counter.processPose(pushUpPose(170), 1000, 1000);
        counter.processPose(nobody, 1000, 1000);
        // Only one state report arrives, a "false", because the short stand never lasted long
        // enough to be reported as in position.
        assertEquals(List.of("false"), reports);

        reports.clear();
        // A new counter starts its timers afresh, with no memory of the first phase.
        counter = gameCounter();
        counter.setCountStatus(PoseDetectorProcessor.CountStatus.START_COUNT);
        // While counting, leaving the frame is told only after 5 s.
        counter.processPose(nobody, 1000, 1000);
        // An empty frame during counting reports nothing at once, well inside the 5 s.
        assertEquals(List.of(), reports);
    }

    @Test
    public void theMirrorGets99CoordinatesWhereTheLocaleWritesDecimalCommas() throws Exception {
        PoseCounter counter = gameCounter();
        counter.setCountStatus(PoseDetectorProcessor.CountStatus.START_COUNT);
        Locale locale = Locale.getDefault();
        Locale.setDefault(Locale.GERMANY);
        try {
            counter.processPose(pushUpPose(170), 1000, 1000);
        } finally {
            Locale.setDefault(locale);
        }
        // The mirror string holds three numbers for each of the 33 landmarks, 99 in all; a decimal
        // comma in any number would raise the count of split pieces.
        assertEquals(99, reports.get(reports.size() - 1).split(",").length);
    }

    /** The counter PoseDetectorProcessor makes for the game: no rule, so the pose goes to the mirror. */
    private PoseCounter gameCounter() {
        // With no rule path, no name and a target of 0, this counter only sends the mirror
        // reports, which the callback adds to reports as strings.
        return new PoseCounter(RuntimeEnvironment.getApplication(), true, null, null, 0,
                "{\"left\":0.1,\"top\":0.1,\"right\":0.9,\"bottom\":0.98}", new CountCallback() {
            @Override public void onCountChanged(int count) { }
            @Override public void onProgressChanged(float score, int level) { }
            @Override public void onPoseCoordinates(String coordinates) { reports.add(coordinates); }
            @Override public void onStateChanged(boolean inPosition) { reports.add(String.valueOf(inPosition)); }
            @Override public void onCountInfo(int count, float score, int level) { }
        });
    }

    /** 33 landmarks of a push-up side view with the given elbow angle, hands under the shoulders. */
    private static Pose pushUpPose(double elbowDegrees) {
        // Each landmark gets the computed x and y, a z of 0 and a confidence of 0.99.
        double[][] p = points(elbowDegrees);
        List<PoseLandmark> landmarks = new ArrayList<>();
        // The landmark type is the index i, so slot order follows ML Kit's 33 pose landmark types,
        // for example 11/13/15 for the left shoulder, elbow and wrist.
        for (int i = 0; i < 33; i++) {
            landmarks.add(new PoseLandmark(i, PointF3D.from((float) p[i][0], (float) p[i][1], 0f), 0.99f));
        }
        return new Pose(landmarks);
    }

    private static double[][] points(double elbowDegrees) {
        // The wrist is fixed at (700, 700), and the law of cosines gives the shoulder-to-wrist
        // distance. At 90 degrees that is sqrt(150² + 140²) ≈ 205.2, which puts the shoulder at
        // (700, 494.8).
        double upperArm = 150, forearm = 140;
        double[] wrist = {700, 700};
        double reach = Math.sqrt(upperArm * upperArm + forearm * forearm
                - 2 * upperArm * forearm * Math.cos(Math.toRadians(elbowDegrees)));
        double[] shoulder = {700, 700 - reach};
        // along is how far down the shoulder-wrist line the elbow's foot lies. At 90 degrees it is
        // (22500 - 19600 + 42100) / 410.4 ≈ 109.6, with a sideways offset of sqrt(22500 - 12012) ≈
        // 102.4, so the elbow is at about (597.6, 604.4).
        double along = (upperArm * upperArm - forearm * forearm + reach * reach) / (2 * reach);
        double[] elbow = {700 - Math.sqrt(upperArm * upperArm - along * along), shoulder[1] + along};
        double[] ankle = {150, 690};
        // The head is placed 70 units beyond the shoulder, along the line from the ankle through
        // the shoulder, so the body stays straight.
        double[] neck = {shoulder[0] - ankle[0], shoulder[1] - ankle[1]};
        double neckLength = Math.hypot(neck[0], neck[1]);
        double[] head = {shoulder[0] + 70 * neck[0] / neckLength, shoulder[1] + 70 * neck[1] / neckLength};
        double[][] p = new double[33][];
        // There are 11 fixed offsets from the head, one for each face landmark from 0 to 10.
        double[][] face = {{30, 10}, {20, -5}, {18, -8}, {15, -10}, {22, -3}, {20, -6}, {17, -8},
                {-10, -5}, {-8, -2}, {22, 18}, {25, 17}};
        for (int i = 0; i < 11; i++) {
            p[i] = new double[]{head[0] + face[i][0], head[1] + face[i][1]};
        }
        // The near side is listed in odd-slot order: shoulder, elbow, wrist, three hand points,
        // hip at 40% and knee at 70% of shoulder-to-ankle, ankle, and two foot points.
        double[][] left = {
                shoulder, elbow, wrist,
                {wrist[0] + 15, wrist[1] + 3}, {wrist[0] + 25, wrist[1]}, {wrist[0] + 18, wrist[1] - 10},
                lerp(shoulder, ankle, 0.4), lerp(shoulder, ankle, 0.7), ankle,
                {ankle[0] - 15, ankle[1] - 5}, {ankle[0] + 5, ankle[1] + 12}};
        // Slots 11 + 2i and 12 + 2i for i from 0 to 10 fill slots 11 to 32, which together with
        // the face fill all 33.
        for (int i = 0; i < left.length; i++) {
            p[11 + 2 * i] = left[i];
            // The far side, shifted a little by the view.
            p[12 + 2 * i] = new double[]{left[i][0] + 8, left[i][1] - 6};
        }
        return p;
    }

    private static double[] lerp(double[] a, double[] b, double t) {
        // t = 0 gives a and t = 1 gives b; 0.4 and 0.7 place the hip and the knee.
        return new double[]{a[0] + (b[0] - a[0]) * t, a[1] + (b[1] - a[1]) * t};
    }

    /** The push-up rule (KNN counter, elbow-angle and reference-pose rules) and its samples. */
    private static void writeModel(File dir) throws IOException {
        // Each rule item has an elbow-angle rule on joints 11, 13 and 15 and a model rule that
        // compares the frame against a reference pose.
        dir.mkdirs();
        String item = "{\"label\":\"%s\",\"rules\":["
                + "{\"type\":\"angle\",\"group\":\"elbow\",\"joints\":[11,13,15],\"min\":%s,\"max\":%s},"
                + "{\"type\":\"model\",\"min\":0.3,\"weights\":[0.2,0.4,0.4],\"upperRotationLimit\":30,"
                + "\"lowerRotationLimit\":30,\"reference\":%s}]}";
        try (FileWriter rule = new FileWriter(new File(dir, "pushups.rule"))) {
            // The "up" item accepts 150 to 180 degrees with a reference at 170, and "down" accepts
            // 0 to 110 with a reference at 80.
            rule.write("{\"name\":\"KNN\",\"config\":{\"offsetX\":6,\"offsetY\":4,\"items\":["
                    + String.format(item, "up", 150, 180, reference(170)) + ","
                    + String.format(item, "down", 0, 110, reference(80)) + "]}}\n");
        }
        try (FileWriter samples = new FileWriter(new File(dir, "pushups.csv"))) {
            // This writes 16 samples per class: up angles 150 to 180 in steps of 2, and down
            // angles 60 to 105 in steps of 3.
            for (int i = 0; i < 16; i++) {
                samples.write(sample("up" + i, "pushups_up", 150 + 2 * i));
                samples.write(sample("down" + i, "pushups_down", 60 + 3 * i));
            }
        }
    }

    private static String reference(double elbowDegrees) {
        StringBuilder json = new StringBuilder("[");
        for (double[] point : points(elbowDegrees)) {
            // A comma goes before every point except the first, which is detected by the builder
            // still holding only "["; StringBuilder.append(double) ignores the locale, so numbers
            // keep their dots.
            json.append(json.length() > 1 ? "," : "").append("[").append(point[0]).append(",").append(point[1]).append("]");
        }
        return json.append("]").toString();
    }

    private static String sample(String name, String className, double elbowDegrees) {
        StringBuilder line = new StringBuilder(name + "," + className);
        for (double[] point : points(elbowDegrees)) {
            // Each line holds the name, the class, and then x, y, 0 for all 33 points, 99 numbers
            // in total.
            line.append(",").append(point[0]).append(",").append(point[1]).append(",0");
        }
        return line.append("\n").toString();
    }
}
