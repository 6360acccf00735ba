// Stand-in for the blog client library's ParamList (see README, stubs/): what one page request asks.
package dreamspace.blogger.sdk.model;

public class ParamList {
    public String url;
    public String page;
    public String category;
    public String count;
}
