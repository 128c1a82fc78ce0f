package app.network;

//AppHttpClient.get 的回调参数
public interface ResponseHandler {
}
