/*
 * Closed set of map updates. The private constructor lets only the nested UserLocation and
 * Assignments classes extend it, and AssignmentsMapView.applyUpdate tells them apart with
 * instanceof. Both hold one final field, and their equals, hashCode and toString depend only on
 * it.
 */
package com.jaldelin.fieldserviceapp.custom.map;

import com.google.android.gms.maps.model.LatLng;

import app.ticket.TicketAssignment;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.List;

public abstract class MapEvent {
	private MapEvent() {
	}

	public static final class UserLocation extends MapEvent {
		@NotNull
		private final LatLng location;

		public UserLocation(@NotNull final LatLng location) {
			super();

			this.location = location;
		}

		@NotNull
		public final LatLng getLocation() {
			return this.location;
		}

		@Override
		public boolean equals(@Nullable final Object other) {
			if (this == other) {
				return true;
			}

			if (!(other instanceof UserLocation)) {
				return false;
			}

			final UserLocation that = (UserLocation) other;

			return Intrinsics.areEqual(this.location, that.location);
		}

		@Override
		public int hashCode() {
			return this.location.hashCode();
		}

		@NotNull
		@Override
		public String toString() {
			return "UserLocation(location=" + this.location + ')';
		}
	}

	public static final class Assignments extends MapEvent {
		@Nullable
		private final List<TicketAssignment> assignments;

		/**
		 * A null list is allowed, and once applied it clears all assignment markers. The list
		 * reference is stored as passed, so later changes to it show through this event.
		 */
		public Assignments(@Nullable final List<? extends TicketAssignment> assignments) {
			super();

			this.assignments = (List<TicketAssignment>) assignments;
		}

		@Nullable
		public final List<TicketAssignment> getAssignments() {
			return this.assignments;
		}

		@Override
		public boolean equals(@Nullable final Object other) {
			if (this == other) {
				return true;
			}

			if (!(other instanceof Assignments)) {
				return false;
			}

			final Assignments that = (Assignments) other;

			return Intrinsics.areEqual(this.assignments, that.assignments);
		}

		@Override
		public int hashCode() {
			// Null hashes to 0, which matches equals, since two events with null lists are equal.
			return this.assignments == null
				   ? 0
				   : this.assignments.hashCode();
		}

		@NotNull
		@Override
		public String toString() {
			return "Assignments(assignments=" + this.assignments + ')';
		}
	}
}
