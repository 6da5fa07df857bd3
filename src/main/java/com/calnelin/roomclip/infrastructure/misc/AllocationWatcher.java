/*
 * Tracks watched objects through weak references tied to one shared queue and reports which are
 * still alive. watch adds a record and returns the Info of every live record. checkReleased drops
 * released records and returns the Info of the live ones. A record counts as released once the
 * garbage collector has enqueued its reference.
 */
package com.calnelin.roomclip.infrastructure.misc;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class AllocationWatcher {

	private final Set<Record> records = new CopyOnWriteArraySet<>();
	private final ReferenceQueue<Object> queue = new ReferenceQueue<>();

	public List<Info> checkReleased() {
		Set<Record> fixes = new HashSet<>();
		List<Info> infos = new ArrayList<>();
		for (Record record : records) {
			if (Record.isRecordReleased(record)) {
				fixes.add(record);
			} else {
				infos.add(record.info);
			}
		}
		// Returns null rather than a list when nothing was released since the last call, even if
		// live records exist.
		if (fixes.isEmpty()) return null;
		records.removeAll(fixes);
		return infos;
	}

	public List<Info> watch(Object object, String name) {
		return watch(object, new Info(name, null));
	}

	private List<Info> watch(Object object, Info info) {
		records.add(new Record(object, queue, info));

		List<Info> infos = new ArrayList<>();
		for (Record record : records) {
			if (!Record.isRecordReleased(record)) {
				infos.add(record.info);
			}
		}
		return infos;
	}

	private static class Record {

		private final WeakReference<?> target;
		/**
		 * Records are equal by identity hash code, so watching an object that is already held
		 * keeps the first record and its Info.
		 */
		private final int id;
		public final Info info;

		public Record(Object target, ReferenceQueue<Object> queue, Info info) {
			this.info = info;
			this.target = new WeakReference<>(target, queue);
			this.id = System.identityHashCode(target);
		}

		static boolean isRecordReleased(Record record) {
			return record.isReleased();
		}

		private boolean isReleased() {
			// Nothing polls the queue, so a reference stays enqueued once the collector has put it
			// there.
			return target.isEnqueued();
		}

		@Override
		public boolean equals(Object o) {
			if (this == o) return true;
			if (o == null || getClass() != o.getClass()) return false;

			Record records = (Record) o;
			return id == records.id;
		}

		@Override
		public int hashCode() {
			return id;
		}
	}

	public static class Info {
		public final String name;
		public final Long size;

		public Info(String name, Long size) {
			this.name = name;
			this.size = size;
		}

		@Override
		public String toString() {
			if (size != null) return name + "(" + size + ")";
			return name;
		}
	}
}
