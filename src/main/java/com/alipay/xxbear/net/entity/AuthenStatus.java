/*
 * Lists the authentication states; each constant returns its own numeric code string from
 * getString.
 */
package com.alipay.xxbear.net.entity;

public enum AuthenStatus {
	unauthen {
		@Override
		public String getString() {
			return "4";
		}
	},
	authening {
		@Override
		public String getString() {
			return "0";
		}
	},
	invalid {
		@Override
		public String getString() {
			return "2";
		}
	},
	unpassed {
		@Override
		public String getString() {
			return "3";
		}
	},
	authen {
		@Override
		public String getString() {
			return "1";
		}
	};

	/**
	 * Each constant overrides this with a distinct code from "0" to "4", and the entities compare
	 * these codes against the raw status strings they hold.
	 */
	public abstract String getString();

}
