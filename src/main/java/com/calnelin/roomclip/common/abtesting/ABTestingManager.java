/*
 * Assigns each user one group per registered experiment, for A/B testing, so that the same user
 * always lands in the same groups. A Builder collects experiments keyed by their enum class.
 * groups() turns a user id into a GroupMap by hashing the user together with each experiment, and
 * toExperiment() returns the Experiment to look up in that map. Only a non-null user under a Japan
 * or Japanese locale gets assignments; any other call gets an empty map, which yields each
 * experiment's default group. The most recent map is cached for the most recent user.
 */
package com.calnelin.roomclip.common.abtesting;

import android.support.annotation.Nullable;

import java.math.BigInteger;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class ABTestingManager {

    /**
     * Keyed by enum class and iterated in the order the Builder registered the experiments, which
     * is also the order of the entries in each GroupMap.
     */
    private final Map<Class<?>, Experiment<?>> types;

    @Nullable
    private Object lastUser = null;
    @Nullable
    private GroupMap lastUserGroups = null;

    private ABTestingManager(Map<Class<?>, Experiment<?>> types) {
        this.types = types;
    }

    public GroupMap groups(@Nullable String user, Locale locale) {
        if (!isSupported(user, locale)) {
            return GroupMap.empty();
        }

        // The cache holds a single entry and compares users by reference, so a different user
        // replaces it. Locale is not part of the key; unsupported calls return before the cache is
        // read or written.
        if (lastUser == user) {
            return lastUserGroups;
        }

        final GroupMap groups = calculateGroups(user);
        lastUserGroups = groups;
        lastUser = user;
        return groups;
    }

    private boolean isSupported(@Nullable String user, Locale locale) {
        if (user == null) {
            return false;
        }
        // Only exact ja_JP or bare ja pass, so a locale such as ja_US is unsupported.
        return locale.equals(Locale.JAPAN) || locale.equals(Locale.JAPANESE);
    }

    private GroupMap calculateGroups(String user) {
        final Map<Experiment<?>, Group<?>> groups = new LinkedHashMap<>();

        for (Experiment<?> experiment : types.values()) {
            groups.put(experiment, calculate(experiment, user));
        }
        return new GroupMap(groups);
    }

    private <T> Group<T> calculate(Experiment<T> experiment, String user) {
        // Seed 1, so the value differs from String.hashCode, e.g. "ab" gives 4066 here and 3105
        // from String.
        final int userHash = new HashCodeBuilder().with(user).build();
        final int groupIndex = Math.abs(hash(experiment.hashCode(), userHash));
        final List<Group<T>> groups = experiment.groups;
        // Example: a mixed hash of -7 over three groups gives abs 7, so the index is 7 % 3 = 1.
        return groups.get(groupIndex % groups.size());
    }

    private static int hash(int expHashCode, int userHashCode) {
        try {
            // Packs the experiment hash and then the user hash as big-endian ints. intValue()
            // keeps the low 32 bits of the positive 128-bit MD5 digest, so the result can be
            // negative.
            final byte[] src = ByteBuffer.allocate(8).putInt(expHashCode).putInt(userHashCode).array();
            final MessageDigest hash = MessageDigest.getInstance("MD5");
            final byte[] digest = hash.digest(src);
            return new BigInteger(1, digest).intValue();

        } catch (Exception e) {
            // getInstance declares a checked exception, so it is wrapped in an unchecked one.
            throw new IllegalStateException(e);
        }
    }

    public <T> Experiment<T> toExperiment(Class<T> type) {
        // The unchecked cast holds because experiment() stores an Experiment<E> under Class<E>. A
        // class that was never registered throws instead of returning null.
        final Experiment<T> t = (Experiment<T>) types.get(type);
        if (t == null) {
            throw new IllegalStateException("Type not found: " + type.getSimpleName());
        }
        return t;
    }

    public static class Builder {

        private final Map<Class<?>, Experiment<?>> types = new LinkedHashMap<>();

        /**
         * Registering a class again replaces its experiment but keeps the position of the first
         * registration.
         */
        public <E extends Enum<E>> Builder experiment(Class<E> type, E defaultValue) {
            types.put(type, Experiment.from(type, defaultValue));
            return this;
        }

        public ABTestingManager build() {
            // The manager keeps the builder's own map rather than a copy of it.
            return new ABTestingManager(types);
        }
    }
}
