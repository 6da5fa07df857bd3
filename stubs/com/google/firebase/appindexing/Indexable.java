// Stand-in for com.google.firebase.appindexing.Indexable (Firebase App Indexing, not on Maven Central).
package com.google.firebase.appindexing;

/**
 * Built Indexables keep only the name and URL, joined by a space in toString.
 */
public interface Indexable {

    class Builder {
        private String name;
        private String url;

        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        public Indexable build() {
            final String n = name, u = url;
            return new Indexable() {
                @Override
                public String toString() {
                    return n + " " + u;
                }
            };
        }
    }
}
