package pose.algorithm;

import org.netlib.lapack.Dgels;
import org.netlib.util.MatConv;
import org.netlib.util.intW;

public final class AlgorithmUtil {
    public static final AlgorithmUtil.Companion companion = new AlgorithmUtil.Companion();
    public static String ALGORITHM_NAME = "AlgorithmUntil";

    public static final class Companion {

        // Runs the solver on flattened copies of both matrices and writes the results back.
        public final void runSolver(String trans, int m, int n, int nrhs, double[][] a, double[][] b, double[] s, int lwork, intW solver) {
            double[] acopy = MatConv.doubleTwoDtoOneD(a);
            double[] bcopy = MatConv.doubleTwoDtoOneD(b);
            // The leading dimensions are the row counts of a and b. s is the work array of length
            // lwork, and solver receives the LAPACK status, 0 on success.
            Dgels.dgels(trans, m, n, nrhs, acopy, 0, a.length, bcopy, 0, b.length, s, 0, lwork, solver);
            // Copying back leaves a holding the factorization and b holding the least-squares
            // solution in its leading rows, so neither caller matrix comes back unchanged.
            MatConv.copyOneDintoTwoD(a, acopy);
            MatConv.copyOneDintoTwoD(b, bcopy);
        }

        // Largest rotation angle, in degrees, read from the transformation matrix.
        public final float computeTorsoAngleError(float[][] max_euclidean_error_torso, float[][] transformation_matrix_torso) {
            // 57.3 turns radians into degrees. Example: T[0]={0,-1} and T[1]={1,0} give
            // atan2(1,0)=π/2 on both rows, about 90.01 degrees; the larger absolute value of the
            // two row angles is returned.
            double rotation = Math.abs((float) Math.atan2(-transformation_matrix_torso[0][1], transformation_matrix_torso[0][0]) * 57.3);
            return (float) Math.max(Math.abs((float) Math.atan2(transformation_matrix_torso[1][0], transformation_matrix_torso[1][1]) * 57.3), rotation);
        }

        // Solves input * T = model for T and returns {input points mapped by T, T}.
        public final float[][][] computeTransform(float[][] model, float[][] input) throws CloneNotSupportedException {
            intW solver = new intW(2);
            double[][] A = this.toDoubleMatrix(model);
            double[][] B = this.toDoubleMatrix(input);
            // Dgels overwrites B, so the homogeneous input rows are cloned here for mapping the
            // points after the fit.
            double[][] input_mat = this.copyMatrix(B);
            int rows = B.length;
            int cols = B[0].length;
            int dim = 3;
            // Example: 5 points of 3 columns give max(3*3+5, 3*5) = max(14, 15) = 15 work slots.
            int minwork = Math.max(Math.min(rows, cols) * 3 + Math.max(rows, cols), Math.min(rows, cols) * 5);
            double[] work = new double[minwork];
            // Input rows are the coefficient matrix and model rows the right-hand sides, so rows 0
            // to 2 of A then hold the 3x3 map. This expects both sets to have the same number of
            // points, at least three.
            this.runSolver("N", rows, cols, dim, B, A, work, minwork, solver);

            float[][] transformation_matrix = new float[dim][];
            for (int i = 0; i < dim; i++) {
                float[] row = new float[dim];
                int rowLength = A[i].length;
                for (int j = 0; j < rowLength; j++) {
                    row[j] = (float) A[i][j];
                }
                transformation_matrix[i] = row;
            }

            float[][] registered = new float[input_mat.length][];
            int pointCount = input_mat.length;
            // Each homogeneous input row times columns 0 and 1 of the map gives a 2D point; column
            // 2 is not read. Example: row (2, 3, 1) with the identity map gives (2, 3).
            for (int i = 0; i < pointCount; i++) {
                float[] point = {0.0f, 0.0f};
                for (int j = 0; j < 2; j++) {
                    float sum = 0.0f;
                    int rowLength = input_mat[i].length;
                    for (int k = 0; k < rowLength; k++) {
                        sum += (float) (input_mat[i][k] * A[k][j]);
                    }
                    point[j] = sum;
                }
                registered[i] = point;
            }

            return new float[][][]{registered, transformation_matrix};
        }

        /**
         * Points 1 and 4 alone decide the result, so the model needs at least five points and
         * input at least as many as the model. Example: differences (3, 4) at point 1 and (1, 0)
         * at point 4 give max(5, 1) = 5.
         */
        public final float maxKeypointError(float[][] model, float[][] input) {
            float[][] diff = new float[model.length][2];

            for (int i = 0; i < diff.length; i++) {
                diff[i][0] = Math.abs(model[i][0] - input[i][0]);
                diff[i][1] = Math.abs(model[i][1] - input[i][1]);
            }

            float[] distances = new float[diff.length];

            for (int i = 0; i < distances.length; i++) {
                distances[i] = (float) Math.sqrt(diff[i][0] * diff[i][0] + diff[i][1] * diff[i][1]);
            }

            return Math.max(distances[1], distances[4]);
        }

        /**
         * Input must have at least as many points as the model; an empty model makes maxOf throw.
         */
        public final float maxEuclideanError(float[][] model, float[][] input) {
            float[][] diff = new float[model.length][2];

            for (int i = 0; i < diff.length; i++) {
                diff[i][0] = Math.abs(model[i][0] - input[i][0]);
                diff[i][1] = Math.abs(model[i][1] - input[i][1]);
            }

            float[] distances = new float[diff.length];

            for (int i = 0; i < distances.length; i++) {
                distances[i] = (float) Math.sqrt(diff[i][0] * diff[i][0] + diff[i][1] * diff[i][1]);
            }

            return this.maxOf(distances);
        }

        // Copies each row and appends 1.0 as homogeneous coordinate.
        public final double[][] toDoubleMatrix(float[][] matrix) {
            // Example: {2.5, 4} becomes {2.5, 4.0, 1.0}; the trailing 1 lets the fit in
            // computeTransform include a translation.
            double[][] result = new double[matrix.length][];

            for (int i = 0; i < result.length; i++) {
                double[] row = new double[matrix[i].length + 1];

                for (int j = 0; j < matrix[i].length; j++) {
                    row[j] = matrix[i][j];
                }

                row[matrix[i].length] = 1.0D;
                result[i] = row;
            }

            return result;
        }

        /**
         * Starts from the first element, so an empty array throws ArrayIndexOutOfBoundsException;
         * a NaN never wins a comparison and is returned only when it comes first.
         */
        public final float maxOf(float[] values) {
            float maxValue = values[0];

            for (float value : values) {
                if (maxValue < value) {
                    maxValue = value;
                }
            }

            return maxValue;
        }

        public final float minOf(float[] values) {
            float minValue = values[0];

            for (float value : values) {
                if (minValue > value) {
                    minValue = value;
                }
            }

            return minValue;
        }

        // Scales the values into 0..1 using the given bounds.
        public final float[] normalizeArray(float[] values, float min, float max) throws CloneNotSupportedException {
            // clone only sizes the result, since every slot is overwritten. Example: bounds 2 and
            // 6 map 5 to 0.75. Equal bounds divide by zero, giving NaN or infinity.
            float[] normalized = values.clone();

            for (int i = 0; i < values.length; i++) {
                normalized[i] = (values[i] - min) / (max - min);
            }

            return normalized;
        }

        public final float[][] zipToPairs(float[] x, float[] y) {
            float[][] transformed_points = new float[x.length][];

            for (int i = 0; i < transformed_points.length; i++) {
                transformed_points[i] = new float[]{x[i], y[i]};
            }

            return transformed_points;
        }

        public final double[][] copyMatrix(double[][] matrix) throws CloneNotSupportedException {
            int length = matrix.length;
            double[][] copy = new double[length][];

            for (int i = 0; i < length; i++) {
                double[] row = matrix[i];
                copy[i] = row != null ? row.clone() : null;
            }

            return copy;
        }

        /**
         * x and y are scaled against their own ranges, so the aspect ratio is not kept. Example: x
         * values 10, 20, 30 become 0, 0.5, 1.
         */
        public final float[][] normalizePoints(float[][] array) throws CloneNotSupportedException {
            float[] arrayX = new float[array.length];
            float[] arrayY = new float[array.length];

            for (int i = 0; i < arrayX.length; i++) {
                arrayX[i] = array[i][0];
                arrayY[i] = array[i][1];
            }

            float maxOfX = this.maxOf(arrayX);
            float maxOfY = this.maxOf(arrayY);
            float minOfX = this.minOf(arrayX);
            float minOfY = this.minOf(arrayY);
            arrayX = this.normalizeArray(arrayX, minOfX, maxOfX);
            arrayY = this.normalizeArray(arrayY, minOfY, maxOfY);
            return this.zipToPairs(arrayX, arrayY);
        }

        // Landmarks 0 to 10.
        public final float[][] subsetHead(float[][] array) {
            // The returned rows are the input's own arrays, not copies; the input needs at least
            // 11 rows.
            float[][] headArray = new float[11][];

            for (int i = 0; i < headArray.length; i++) {
                headArray[i] = array[i];
            }

            return headArray;
        }

        // Landmarks 11 to 22.
        public final float[][] subsetArms(float[][] array) {
            // Needs at least 23 rows; the rows are shared with the input.
            float[][] armsArray = new float[12][];

            for (int i = 11; i < 23; i++) {
                armsArray[i - 11] = array[i];
            }

            return armsArray;
        }

        // Landmarks 23 to 32.
        public final float[][] subsetLowerBody(float[][] array) {
            // Needs at least 33 rows; the rows are shared with the input.
            float[][] lowerBodyArray = new float[10][];

            for (int i = 23; i < 33; i++) {
                lowerBodyArray[i - 23] = array[i];
            }

            return lowerBodyArray;
        }

        public Companion() {
        }
    }
}
