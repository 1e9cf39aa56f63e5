/*
 * An immutable holder of three ints that is made only through the nested Builder. Callers chain
 * the setters in any order and then call build, which copies the builder's current values into a
 * new instance.
 */
package f.e0.b.g;

public class IntTriple {
    private final int first;
    private final int second;
    private final int third;

    private IntTriple(int first, int second, int third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }


    public int getSecond() {
        return second;
    }

    public int getThird() {
        return third;
    }

    public int getFirst() {
        return first;
    }

    public static class Builder{
        /**
         * Builder fields left unset stay 0, so build() on a fresh Builder gives (0, 0, 0). A
         * builder can be reused, and each build() takes a snapshot of its values at that moment.
         */
        private int first;
        private int second;
        private int third;
        public Builder setSecond(int second) {
            this.second = second;
            return this;
        }

        public Builder setThird(int third) {
            this.third = third;
            return this;
        }

        public Builder setFirst(int first) {
            this.first = first;
            return this;
        }
        public IntTriple build(){
            return new IntTriple(first,second,third);
        }
    }

}
