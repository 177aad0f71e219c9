package com.quavilin.apps.macaudoctor;

import android.os.AsyncTask;

import com.quavilin.apps.macaudoctor.model.PageText;

/**
 * 继承AsyncTask，在后台线程加载数据，完成后把第一条ClinicSummary的文字显示在Discamer页面上
 */
final class DiscamerLoadTask extends AsyncTask<Void, Void, String[]> {
	final Discamer discamer;

	private DiscamerLoadTask(Discamer discamer) {
		this.discamer = discamer;
	}

	/**
	 * The byte argument is ignored; it only selects this package-visible constructor.
	 */
	DiscamerLoadTask(Discamer discamer, byte ignored) {
		this(discamer);
	}
	
	@Override
	/** 在后台线程中执行加载 */
	protected final String[] doInBackground(Void... params) {
		discamer.loader.loadTerms();

		return null;
	}

	@Override
	/** 加载完毕后，把第一条ClinicSummary的文字设置到文字框 */
	protected final void onPostExecute(String[] result) {
		// Runs on the UI thread after loading; assumes at least one PageText exists,
		// otherwise get(0) throws.
		discamer.textView.setText(PageText.getAll().get(0).getText());
	    super.onPostExecute(result);
	}
}
