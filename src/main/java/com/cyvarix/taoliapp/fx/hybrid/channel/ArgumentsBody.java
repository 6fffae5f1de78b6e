/*
 * Wraps the arguments of an incoming Flutter message, which may be a Map, a JSONObject or any
 * other object, and reads keys from the first two kinds. Casts to T are unchecked, so a wrong type
 * shows up only where the caller uses the value.
 */
package com.cyvarix.taoliapp.fx.hybrid.channel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Map;

import org.json.JSONObject;

public class ArgumentsBody {
	public final Object arguments;

	ArgumentsBody(Object arguments) {
		this.arguments = arguments;
	}

	/**
	 * 获得任意对象
	 */
	public <T> T arguments() {
		return (T) arguments;
	}

	/**
	 * 获得Json对象，内部对象可任意
	 */
	@Nullable
	public <T> T argument(@NonNull String key) {
		// Null arguments yield null here and false in hasArgument. Any type other than Map or
		// JSONObject throws ClassCastException.
		if (arguments == null) return null;
		if (arguments instanceof Map) {
			return (T) ((Map<?, ?>) arguments).get(key);
		} else if (arguments instanceof JSONObject) {
			return (T) ((JSONObject) arguments).opt(key);
		}
		throw new ClassCastException();
	}

	public boolean hasArgument(@NonNull String key) {
		if (arguments == null) return false;
		if (arguments instanceof Map) {
			return ((Map<?, ?>) arguments).containsKey(key);
		} else if (arguments instanceof JSONObject) {
			return ((JSONObject) arguments).has(key);
		}
		throw new ClassCastException();
	}

	@NonNull
	@Override
	public String toString() {
		return "ArgumentsBody{" +
				"arguments=" + arguments +
				'}';
	}
}
