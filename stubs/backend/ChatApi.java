package backend;

import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import static backend.ApiServer.obj;

/**
 * The backend stand-in's chat routes: the channel a user chats in with the shop that sells an
 * item (made on the first ask, the same on the next, with the user's chat session token) and the
 * site page that lists the user's channels. The messages themselves are the chat service's (the
 * chat SDK stand-in in stubs/com/sendbird).
 */
final class ChatApi {

    private ChatApi() {
    }

    static void register(ApiServer s) {
        s.v2("GET", "/v2/2012/utilities/message_utilities/channel_url", ChatApi::channelUrl);
        s.v2("GET", "/shopping/messages", ChatApi::messageList);
    }

    private static Object channelUrl(ApiServer.Req r) {
        Store.User me = r.me();
        Store.Item item = r.store.items.get(r.num("item_id"));
        Store.User shop = item == null ? null : r.store.users.get(item.shopId);
        if (shop == null) throw ApiServer.fail(404, "No shop sells item " + r.str("item_id"));
        Store.Channel channel = r.store.channels.values().stream()
                .filter(c -> c.userId == me.id && c.itemId == item.id).findFirst().orElse(null);
        if (channel == null) {
            channel = new Store.Channel();
            channel.url = "rc_channel_" + ApiServer.randomHex(12);
            channel.userId = me.id;
            channel.shopId = shop.id;
            channel.itemId = item.id;
            r.store.channels.put(channel.url, channel);
        }
        // The session token is a random string made here and kept for the user with no expiry,
        // whereas Sendbird issues session tokens from its own service, each with an expiry time.
        String token = r.store.chatTokens.computeIfAbsent(me.id, k -> ApiServer.randomHex(20));
        return obj("channel_url", channel.url, "session_token", token);
    }

    /**
     * The page RcURI.messageList() opens: the user's channels, newest first, each linking to its
     * item's chat on the site host that the app's URIHandler opens in the app.
     */
    private static Object messageList(ApiServer.Req r) {
        Store.User me = r.me();
        List<Store.Channel> mine = r.store.channels.values().stream().filter(c -> c.userId == me.id).collect(Collectors.toList());
        Collections.reverse(mine);
        String rows = mine.stream().map(c -> "<li><a href=\"" + r.server.baseUrl + "/shopping/messages/" + c.itemId + "\">"
                + html(Views.name(r.store.users.get(c.shopId))) + ": " + html(r.store.items.get(c.itemId).name) + "</a></li>")
                .collect(Collectors.joining("\n"));
        return "<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\"><title>Messages</title></head><body>\n<h1>Messages</h1>\n"
                + (rows.isEmpty() ? "<p>No messages yet.</p>" : "<ul>\n" + rows + "\n</ul>") + "\n</body></html>\n";
    }

    private static String html(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
