package fm.ucp.ucpradio.model

/**
 * One RJ: the name, the description text (may hold markup) and a drawable resource id.
 */
data class RJModel(val postTitle: String, val postContent: String, val postThumbnail: Int)
