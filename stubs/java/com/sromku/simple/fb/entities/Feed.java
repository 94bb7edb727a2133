/*
 * Stand-in for the Simple Facebook library class com.sromku.simple.fb.entities.Feed: there is no
 * Facebook here. The app only declares Feed fields; this keeps a message (built with
 * new Feed.Builder().setMessage(...).build()) so SimpleFacebook.publish(Feed ...) has something to keep.
 */
package com.sromku.simple.fb.entities;

public class Feed {

	private final String message;

	private Feed(Builder builder) {
		this.message = builder.message;
	}

	public String getMessage() {
		return message;
	}

	public static class Builder {

		private String message;

		public Builder setMessage(String message) {
			this.message = message;
			return this;
		}

		public Feed build() {
			return new Feed(this);
		}
	}
}
