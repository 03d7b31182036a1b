/*
 * Extends the async HTTP library's request parameters so one key can carry several files. Those
 * arrays live in their own map, and has and remove check both that map and the base parameters.
 * When any file array is present, getEntity builds the multipart body itself; otherwise the base
 * class builds the entity.
 */
package com.alipay.xxbear.net;

import com.loopj.android.http.RequestParams;
import com.loopj.android.http.ResponseHandlerInterface;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.http.HttpEntity;

public class MutliFileWithSameKeyRequestParams extends RequestParams{
	private static final long serialVersionUID = 1L;

	protected final ConcurrentHashMap<String, File[]> urlParamsWithFiles = new ConcurrentHashMap<String, File[]>();
	/**
	 * add several files under the same key to the request
	 * 
	 * @param key
	 * @param files
	 */
	public void put(String key, File[] files) {
		// Null keys, null arrays and empty arrays are ignored; putting the same key again replaces
		// its earlier array.
		if (key != null && files != null && files.length > 0) {
			urlParamsWithFiles.put(key, files);
		}
	}
	@Override
	public boolean has(String key) {
		return super.has(key) || urlParamsWithFiles.get(key) != null;
	}
	@Override
	public void remove(String key) {
		super.remove(key);
		urlParamsWithFiles.remove(key);
	}
	@Override
	public HttpEntity getEntity(ResponseHandlerInterface progressHandler)
			throws IOException {
		return urlParamsWithFiles.size()==0 ? super.getEntity(progressHandler) : createMultipartEntity(progressHandler);
	}
	private HttpEntity createMultipartEntity(ResponseHandlerInterface progressHandler)
			throws IOException {
		SimpleMultipartEntity entity = new SimpleMultipartEntity(progressHandler);
		// The entity copies the base repeatable setting.
		entity.setIsRepeatable(isRepeatable);

		// Add string params
		for (ConcurrentHashMap.Entry<String, String> entry : urlParams.entrySet()) {
			entity.addPartWithCharset(entry.getKey(), entry.getValue(), contentEncoding);
		}

		// Add file params
		for (ConcurrentHashMap.Entry<String, File[]> entry : urlParamsWithFiles.entrySet()) {
			for (File file : entry.getValue()) {
				// Each file becomes its own part under the shared key; key "img" with three files
				// yields three parts named "img".
				entity.addPart(entry.getKey(), file, null, null);
			}
		}
		return entity;
	}
}
