// Stand-in for ML Kit's PoseDetector (com.google.mlkit:pose-detection, not served). The on-device
// model can't be had, so this detector hands on, frame by frame, the poses it is given (offer):
// each process call answers the next given pose, or a pose without landmarks when none is queued.
package com.google.mlkit.vision.pose;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.odml.image.MlImage;
import com.google.mlkit.vision.common.InputImage;

import java.util.Collections;
import java.util.concurrent.ConcurrentLinkedQueue;

public class PoseDetector {
    private final ConcurrentLinkedQueue<Pose> given = new ConcurrentLinkedQueue<>();
    private volatile boolean closed;

    /** Queues the landmarks that the next processed frame will report. */
    public void offer(Pose pose) {
        given.add(pose);
    }

    public Task<Pose> process(InputImage image) {
        return next();
    }

    public Task<Pose> process(MlImage image) {
        return next();
    }

    private Task<Pose> next() {
        if (closed) {
            return Tasks.forException(new IllegalStateException("PoseDetector is closed"));
        }
        Pose pose = given.poll();
        return Tasks.forResult(pose != null ? pose : new Pose(Collections.emptyList()));
    }

    public void close() {
        closed = true;
        given.clear();
    }
}
