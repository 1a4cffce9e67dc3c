/*
 * Plain holder for one listed app's name, image address and link, filled by setters from the JSON
 * list and read by the grid adapter.
 */
package quavevex.maxplayer.hdvideoplayer.Quavevex_Splash;

public class AppItem {

	private String image;

	private String name;

	private String link;

	public String getImage() {
		return image;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public String getLink() {
		return link;
	}

	public void setLink(String link) {
		this.link = link;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
