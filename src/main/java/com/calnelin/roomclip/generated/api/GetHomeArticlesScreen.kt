/*
 * Describes the home articles screen endpoint, a GET on a fixed path, and the typed values sent to
 * and read from it. request wraps the user id in Param and passes the endpoint description, the
 * param and Response's description to ApiService, which performs the call. Each value class pairs
 * its fields with Attribute keys declared in its companion. onEncode turns the fields into encoder
 * pairs, and onDecode rebuilds the class from a decoder, so the keys the two use must stay in
 * step. The reply nests as Response, then one Body, then an optional list of Article.
 */
package com.calnelin.roomclip.generated.api

import androidx.annotation.Keep
import com.calnelin.roomclip.common.api.ApiService
import com.calnelin.roomclip.infrastructure.apiref.ApiDescription
import com.calnelin.roomclip.infrastructure.apiref.Attribute
import com.calnelin.roomclip.infrastructure.apiref.CompositeValue
import com.calnelin.roomclip.infrastructure.apiref.Optional

/**
 * Holds only the ApiService and keeps no state between calls, so one instance can issue any number
 * of requests.
 */
class GetHomeArticlesScreen(
  private val client: ApiService,
) {
  /**
   * Suspends until ApiService returns. Companion supplies the method and path, and Response is the
   * description used to decode the reply.
   */
  public suspend fun request(id: UserId): Response = client.request(Companion, Param(id), false, Response)

  public companion object : ApiDescription("GET", "/v1/1911/screens/home_articles_screen", true)

  /**
   * userId is private, so code outside this class sees it only through equals, toString and
   * encoding.
   */
  public class Param(
    private val userId: UserId,
  ) : CompositeValue {
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Param) return false
      if (this.userId != other.userId) return false
      return true
    }

    public override fun hashCode(): Int {
      var result = 0
      // Because result starts at 0 and there is one field, the hash equals userId.hashCode(), so
      // equal ids hash alike.
      result = 31 * result + this.userId.hashCode()
      return result
    }

    public override fun toString(): String {
      return "Param(" + "userId=$userId" + ")"
    }

    // The user_id pair is the only one Param encodes.
    public override fun onEncode(encoder: CompositeValue.Encoder): Array<Pair<*, *>> = arrayOf(encoder(USER_ID, userId))

    // Keep stops minification from removing this companion, which serves as Param's encode and
    // decode description.
    @Keep
    public companion object : CompositeValue.Description<Param>(Param::class) {
      // Binds the UserId type to the wire key user_id. onEncode and onDecode both go through this
      // single key.
      private val USER_ID: Attribute.NullSupported<UserId, UserId> = Attribute.of(UserId, "user_id")

      public override fun onDecode(decoder: CompositeValue.Decoder): Param = Param(decoder(USER_ID))
    }
  }

  public class Response(
    public val body: Body,
  ) : CompositeValue {
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Response) return false
      if (this.body != other.body) return false
      return true
    }

    public override fun hashCode(): Int {
      var result = 0
      result = 31 * result + this.body.hashCode()
      return result
    }

    public override fun toString(): String {
      return "Response(" + "body=$body" + ")"
    }

    public override fun onEncode(encoder: CompositeValue.Encoder): Array<Pair<*, *>> = arrayOf(encoder(BODY, body))

    @Keep
    public companion object : CompositeValue.Description<Response>(Response::class) {
      private val BODY: Attribute.NullSupported<Body, Body> = Attribute.of(Body, "body")

      // Reads the body key and wraps it; decoding the nested value is left to Body's own companion
      // description.
      public override fun onDecode(decoder: CompositeValue.Decoder): Response = Response(decoder(BODY))
    }
  }

  public class Body(
    public val articles: List<Article>?,
  ) : CompositeValue {
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Body) return false
      if (this.articles != other.articles) return false
      return true
    }

    /**
     * A null list hashes to 0, so two Body values with null articles agree on hashCode, as equals
     * requires.
     */
    public override fun hashCode(): Int = this.articles?.hashCode() ?: 0

    public override fun toString(): String {
      return "Body(" + "articles=$articles" + ")"
    }

    public override fun onEncode(encoder: CompositeValue.Encoder): Array<Pair<*, *>> = arrayOf(encoder(ARTICLES, articles))

    @Keep
    public companion object : CompositeValue.Description<Body>(Body::class) {
      // Unlike the plain Attribute.of keys, this uses ofOptionalList with the flag true, and the
      // decoded value goes straight into the nullable articles property.
      private val ARTICLES: Attribute.NullSupported<Optional<List<Article>>, List<Article>> =
          Attribute.ofOptionalList(Article, "articles", true)

      public override fun onDecode(decoder: CompositeValue.Decoder): Body = Body(decoder(ARTICLES))
    }
  }

  public class Article(
    public val title: String,
    public val subTitle: String,
    public val url: String,
    public val articleType: ArticleType,
    public val eyecatch: String?,
  ) : CompositeValue {
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Article) return false
      if (this.title != other.title) return false
      if (this.subTitle != other.subTitle) return false
      if (this.url != other.url) return false
      if (this.articleType != other.articleType) return false
      if (this.eyecatch != other.eyecatch) return false
      return true
    }

    /**
     * Folds each field in declaration order as result = 31 * result + hash. For example, field
     * hashes 2 and 3 give 31 * 2 + 3 = 65, and a null eyecatch adds 0.
     */
    public override fun hashCode(): Int {
      var result = 0
      result = 31 * result + this.title.hashCode()
      result = 31 * result + this.subTitle.hashCode()
      result = 31 * result + this.url.hashCode()
      result = 31 * result + this.articleType.hashCode()
      result = 31 * result + (this.eyecatch?.hashCode() ?: 0)
      return result
    }

    public override fun toString(): String {
      return "Article(" + "title=$title, " + "subTitle=$subTitle, " + "url=$url, " + "articleType=$articleType, " + "eyecatch=$eyecatch" +
          ")"
    }

    /**
     * eyecatch is encoded first and the required fields after it; onDecode also reads eyecatch
     * first, which keeps the two in the same order.
     */
    public override fun onEncode(encoder: CompositeValue.Encoder): Array<Pair<*, *>> = arrayOf(
        encoder(EYECATCH, eyecatch),
        encoder(TITLE, title),
        encoder(SUB_TITLE, subTitle),
        encoder(URL, url),
        encoder(ARTICLE_TYPE, articleType),
    )

    @Keep
    public companion object : CompositeValue.Description<Article>(Article::class) {
      // This is Article's only optional key, built with the flag true like Body's list key.
      private val EYECATCH: Attribute.NullSupported<Optional<String>, String> = Attribute.ofOptional(String, "eyecatch",
          true)

      private val TITLE: Attribute.NullSupported<String, String> = Attribute.of(String, "title")

      private val SUB_TITLE: Attribute.NullSupported<String, String> = Attribute.of(String, "sub_title")

      private val URL: Attribute.NullSupported<String, String> = Attribute.of(String, "url")

      // ArticleType itself is passed as the value description, the same way UserId is for Param,
      // so article_type is not read as a plain string.
      private val ARTICLE_TYPE: Attribute.NullSupported<ArticleType, ArticleType> = Attribute.of(ArticleType, "article_type")

      public override fun onDecode(decoder: CompositeValue.Decoder): Article {
        // Reading into a local before the constructor call lets eyecatch be decoded ahead of the
        // required fields, matching onEncode's order.
        val eyecatch = decoder(EYECATCH)
        return Article(decoder(TITLE), decoder(SUB_TITLE), decoder(URL), decoder(ARTICLE_TYPE), eyecatch)
      }
    }
  }
}
