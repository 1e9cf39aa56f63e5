/*
 * Turns one sample line into a named, classified pose. fromCsvLine validates the token count, the
 * class name and the numbers, returning null on any failure. The constructor then derives the
 * normalized embedding once, so each instance carries both the raw landmarks and the embedding.
 */
package pose.algorithm;

import com.google.mlkit.vision.common.PointF3D;

import java.util.ArrayList;
import java.util.List;

/**
 * One stored pose of a sample file: a line "name,className,x0,y0,z0,...,x32,y32,z32".
 */
public class PoseSample {
    private final String name;
    private final String className;
    private final List<PointF3D> landmarks;
    private final List<PointF3D> embedding;

    public PoseSample(String name, String className, List<PointF3D> landmarks) {
        this.name = name;
        this.className = className;
        this.landmarks = landmarks;
        // PoseEmbedding reads indices 11, 12, 23 and 24, so the list needs at least 25 points;
        // fromCsvLine ensures this with its 33-point check.
        this.embedding = PoseEmbedding.embed(landmarks);
    }

    public String getClassName() {
        return className;
    }

    public List<PointF3D> getLandmarks() {
        return landmarks;
    }

    public List<PointF3D> getEmbedding() {
        return embedding;
    }

    /**
     * Null when the line has no class name, is not name, class and triples of numbers, or holds
     * other than 33 points.
     */
    public static PoseSample fromCsvLine(String csvLine, String separator) {
        // The separator is a regular expression for String.split, so a character such as | or .
        // must be escaped; trailing empty tokens are dropped.
        String[] tokens = csvLine.split(separator);
        // Token count minus name and class must be a multiple of three; for example, 101 tokens
        // leave 99 numbers, which is 33 triples.
        if (tokens.length < 2 || (tokens.length - 2) % 3 != 0 || tokens[1].trim().isEmpty()) {
            return null;
        }
        List<PointF3D> landmarks = new ArrayList<>();
        try {
            for (int i = 2; i < tokens.length; i += 3) {
                landmarks.add(PointF3D.from(
                        Float.parseFloat(tokens[i].trim()),
                        Float.parseFloat(tokens[i + 1].trim()),
                        Float.parseFloat(tokens[i + 2].trim())));
            }
        } catch (NumberFormatException e) {
            return null;
        }
        // The earlier test only ensures whole triples: a line of exactly two tokens passes it with
        // zero points and is rejected here.
        if (landmarks.size() != 33) {
            return null;
        }
        return new PoseSample(tokens[0].trim(), tokens[1].trim(), landmarks);
    }
}
