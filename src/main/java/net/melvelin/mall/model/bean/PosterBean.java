/*
 * Gson-mapped list of posters. Each poster has a width and height, a thumb string, a seleted flag
 * and a list of widgets; each widget has position, size, text and image fields.
 */
package net.melvelin.mall.model.bean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class PosterBean {

	/**
	 * Gson reads this list from either listBeans or items and writes it as listBeans. The list
	 * starts empty, so an absent key leaves it empty.
	 */
	@SerializedName(value = "listBeans", alternate = "items")
	public List<Poster> listBeans = new ArrayList<Poster>();

	public class Poster {

		public int getWidth() {
			return width;
		}

		public void setWidth(int width) {
			this.width = width;
		}

		public int getHeight() {
			return height;
		}

		public void setHeight(int height) {
			this.height = height;
		}

		public int width;
		public int height;
		public String thumb;

		public List<PosterWidgets> widgets;

		public boolean isSeleted() {
			return seleted;
		}

		public void setSeleted(boolean seleted) {
			this.seleted = seleted;
		}

		public boolean seleted = false;

		public class PosterWidgets {
			public int type;
			public int width;
			public int height;
			public int x;
			public int y;
			public String textContent;
			public String textColor;
			public int imageRadius;
			public int textAlign;
			public int textFont;
			public String imageUrl;

			public int centerLine;
		}
	}
}
