/*
 * Stores schema migrations keyed by start version, then end version, and finds a chain of
 * migrations between two versions. The search moves one step at a time in a single direction, up
 * or down, until it reaches the target.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MigrationContainer
{

	/**
	 * Outer keys are start versions; each inner map goes from an end version to its migration.
	 */
	public IntSparseMap<IntSparseMap<SchemaMigration>> migrations = new IntSparseMap(10);


	public void addMigrations(SchemaMigration... migrations) {
		for (SchemaMigration migration : migrations) {
			int start = migration.startVersion;
			int end = migration.endVersion;
			IntSparseMap<SchemaMigration> targetVersions = this.migrations.get(start);
			if (targetVersions == null) {
				targetVersions = new IntSparseMap<>(10);
				this.migrations.put(start, targetVersions);
			}
			// The override message is built but never logged or thrown, so a duplicate start and
			// end pair does not raise an error here.
			SchemaMigration existing = targetVersions.get(end);
			if (existing != null) {
				String message = "Overriding migration " + existing + " with " + migration;
			}
			targetVersions.append(end, migration);
		}
	}


	public List<SchemaMigration> findMigrations(int start, int end) {
		// migrations are either up or down. It cannot be both.
		final boolean migrateUp = end > start;
		List<SchemaMigration> result = new ArrayList<>();
		if (!migrateUp) {
			if (end == start) {
				return Collections.emptyList();
			}
		}
		int checkStart = start;
		boolean deadEnd = false;
		// Each step moves checkStart strictly toward end without passing it, so the loop ends. It
		// returns null as soon as a version has no usable migration.
		while (migrateUp ? checkStart < end : checkStart > end) {
			IntSparseMap<SchemaMigration> migrations = this.migrations.get(checkStart);
			if (migrations == null) {
				deadEnd = true;
				break;
			}
			Integer migrationsTo = null;
			int migrationIndex = -1;
			if (migrateUp) {
				// Upward search scans from the last index, so the first key found in (checkStart,
				// end] wins. For example, starting at 1 with target 4 and keys [2, 3], index 1
				// (key 3) is taken and the search continues from 3.
				for (int i = migrations.size() - 1; i >= 0; i--) {
					int potentialEndVersion = migrations.keyAt(i);
					if (potentialEndVersion > checkStart && potentialEndVersion <= end) {
						migrationsTo = potentialEndVersion;
						migrationIndex = i;
						break;
					}
				}
			} else {
				// Downward search scans from index 0 and takes the first key in [end, checkStart).
				for (int i = 0, size = migrations.size(); i < size; i++) {
					int potentialEndVersion = migrations.keyAt(i);
					if (potentialEndVersion >= end && potentialEndVersion < checkStart) {
						migrationsTo = potentialEndVersion;
						migrationIndex = i;
						break;
					}
				}
			}
			if (migrationsTo == null) {
				deadEnd = true;
				break;
			}
			result.add(migrations.valueAt(migrationIndex));
			checkStart = migrationsTo;
		}
		// Results are null when no chain exists, empty when start equals end, and otherwise in the
		// order they are applied.
		if (deadEnd) {
			return null;
		} else {
			return result;
		}

	}

}
