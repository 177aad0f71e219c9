/*
 * Abstract, so that each save supplies its own reaction in done, as InstallationSaveCallback does.
 */
package com.parse;

/**
 * Told when an installation save has finished; the error is null on success.
 */
abstract class SaveCallback {

	public abstract void done(TaskException error);

}
