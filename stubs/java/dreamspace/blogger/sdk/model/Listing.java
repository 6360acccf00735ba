// Stand-in for the blog client library's Listing (see README, stubs/): one post of the blog.
package dreamspace.blogger.sdk.model;

import java.util.ArrayList;
import java.util.List;

public class Listing {
    public String id;
    public String title;
    public String content;
    public String link;
    public String image;
    public List<String> category = new ArrayList<>();
}
