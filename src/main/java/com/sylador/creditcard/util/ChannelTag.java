package com.sylador.creditcard.util;

/**
 * Tag of a home-screen channel button: id is the channel name (the dispatch key) and name is the
 * channel's "valid" flag.
 */
public class ChannelTag {
	private final String id;
	private final String name;

	public ChannelTag(String id, String name) {
		this.id = id;
		this.name = name;
	}

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}
}
