package jsetting;

/** A window with saved content. */
public interface IContentProvider {
	AbstractContent getContent();
}
