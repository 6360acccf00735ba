// Stand-in for the blog client library's RespPosts (see README, stubs/): the posts of one page.
package dreamspace.blogger.sdk.model;

import java.util.ArrayList;
import java.util.List;

public class RespPosts {
    public List<Listing> list = new ArrayList<>();
}
