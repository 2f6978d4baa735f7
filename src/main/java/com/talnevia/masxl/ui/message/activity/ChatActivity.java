/*
 * Runs a one-to-one chat with the IM account from the "im_account" extra, using the RongIM client
 * library for connection, history and delivery. init builds the message list, the input panel, a
 * hidden voice overlay and the emoji pages, and registers with EventBus. initData asks the server
 * for the peer's profile and card while connecting to RongIM; a successful connect loads history
 * and then sends any auto messages. Each outgoing message is shown at once, checked by the
 * server's CHAT_SEND_MSG request, then sent by RongIM, and its row is redrawn with the outcome.
 * Incoming messages arrive through the receive listener and EventBus, and onDestroy tears all of
 * this down.
 */
package com.talnevia.masxl.ui.message.activity;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaRecorder;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.talnevia.masxl.R;
import com.talnevia.masxl.base.BaseActivity;
import com.talnevia.masxl.base.api.ApiUrls;
import com.talnevia.masxl.bean.db.ConversationBean;
import com.talnevia.masxl.bean.me.BaseEmptyBean;
import com.talnevia.masxl.bean.message.ChatBean;
import com.talnevia.masxl.bean.message.ChatMenuBean;
import com.talnevia.masxl.bean.message.CustomImageBean;
import com.talnevia.masxl.bean.message.EventBean;
import com.talnevia.masxl.bean.message.Message;
import com.talnevia.masxl.call.CallManager;
import com.talnevia.masxl.callback.JsonCallback;
import com.talnevia.masxl.callback.LzyResponse;
import com.talnevia.masxl.callback.MyServerException;
import com.talnevia.masxl.dialog.PayDialog;
import com.talnevia.masxl.databinding.ChatInputBinding;
import com.talnevia.masxl.databinding.VoiceSendingBinding;
import com.talnevia.masxl.db.DataDao;
import com.talnevia.masxl.db.DbManager;
import com.talnevia.masxl.ui.gift.fragment.GiftDialog;
import com.talnevia.masxl.ui.message.adapter.ChatAdapter;
import com.talnevia.masxl.utils.InputMethodUtil;
import com.talnevia.masxl.utils.Shareds;
import com.talnevia.masxl.utils.ToastUtil;
import com.talnevia.masxl.view.CircleButtonView;
import com.vanniktech.emoji.emoji.Emoji;
import com.vanniktech.emoji.emoji.EmojiCategory;
import com.vanniktech.emoji.ios.IosEmojiProvider;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.MessageContent;
import io.rong.message.HQVoiceMessage;
import io.rong.message.RecallNotificationMessage;

/**
 * 聊天（extra "im_account" 为对方的 IM 账号；可选的 "auto_bean" 是打开时替我发出的几条话）
 */
public class ChatActivity extends BaseActivity {
    /**
     * Request code for the image picker; onActivityResult handles only this one.
     */
    private static final int REQUEST_IMAGE = 1;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_chat)
    RecyclerView rvChat;
    @BindView(R.id.fl_input)
    FrameLayout flInput;

    /**
     * The peer's IM account, read once in init; the receive listener, the EventBus handlers and
     * the server requests all filter by it or address it.
     */
    private String imAccount;
    private ChatAdapter mAdapter;
    private ChatInputBinding input;
    private VoiceSendingBinding voiceSending;
    /**
     * The peer's profile. It stays null until the profile request succeeds, and the title
     * fallback, gifts and calls wait for it.
     */
    private ConversationBean mBean;
    /**
     * Non-null only from a successful startRecord until onFinish or onDestroy releases it.
     */
    private MediaRecorder recorder;
    /**
     * The file of the current or last recording; each recording gets a new cache file.
     */
    private File voiceFile;
    /**
     * Receives every incoming message but shows only those whose target id is this chat's account.
     */
    private final RongIMClient.OnReceiveMessageListener receiveListener = (message, left) -> {
        if (imAccount.equals(message.getTargetId())) {
            add(message);
        }
        return false;
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chat;
    }

    @Override
    protected void init() {
        imAccount = getIntent().getStringExtra("im_account");
        mAdapter = new ChatAdapter(this);
        rvChat.setLayoutManager(new LinearLayoutManager(this));
        rvChat.setAdapter(mAdapter);
        // The input panel is inflated into flInput and must exist before initInput and initEmoji
        // use it.
        input = ChatInputBinding.inflate(getLayoutInflater(), flInput, true);
        // The voice overlay is added on top of the whole content view and stays hidden until
        // recording starts.
        voiceSending = VoiceSendingBinding.inflate(getLayoutInflater(), findViewById(android.R.id.content), true);
        voiceSending.getRoot().setVisibility(View.GONE);
        initInput();
        initEmoji();
        // Stays registered for the whole life of the screen, so the handlers below check the
        // screen state or the target themselves.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Set on every resume so this screen receives messages again after another screen has set
        // its own listener; onDestroy clears it.
        RongIMClient.setOnReceiveMessageListener(receiveListener);
    }

    /**
     * 对方资料和名片，连上融云后读聊天记录，再发 auto_bean 里的话
     */
    @Override
    protected void initData() {
        // Runs alongside the connect call below, so the profile and the history can arrive in
        // either order.
        OkGo.<LzyResponse<ChatBean>>post(ApiUrls.CHAT_USER_INFO)
                .params("chat_im_account", imAccount)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<ChatBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<ChatBean>> response) {
                        ChatBean data = response.body().data;
                        // Without data or user_info, nothing is stored and mBean stays null.
                        if (data == null || data.getUser_info() == null) {
                            return;
                        }
                        mBean = data.getUser_info();
                        showTitle(mBean.getUser_remark());
                        // 存下会话，聊天设置里改备注时按 im_account 更新它
                        DataDao dao = DbManager.getInstance().getConversationDataDao();
                        // Inserts the conversation the first time it is seen and overwrites it
                        // after that, keyed by im_account.
                        if (dao.queryOne(mBean.getIm_account()) == null) {
                            dao.add(mBean);
                        } else {
                            dao.update(mBean);
                        }
                        mAdapter.setChatCardBean(data.getCard());
                    }
                });
        // Connects with the stored token. History, and with it the auto messages, load only when
        // the connect succeeds.
        RongIMClient.connect(Shareds.getInstance().getIm_Token(), new RongIMClient.ConnectCallback() {
            @Override
            public void onSuccess(String userId) {
                loadHistory();
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                ToastUtil.showToast("聊天服务连接失败，请稍后重试");
            }
        });
    }

    private void loadHistory() {
        // Requests 100 stored messages for this account. A failure leaves the list empty and sends
        // no auto messages.
        RongIMClient.getInstance().getHistoryMessages(imAccount, -1, 100, new RongIMClient.ResultCallback<List<io.rong.imlib.model.Message>>() {
            @Override
            public void onSuccess(List<io.rong.imlib.model.Message> messages) {
                List<Message> items = new ArrayList<>();
                // Walks the result backwards, so [c, b, a] becomes [a, b, c]; any item for which
                // Message.create returns null is dropped.
                for (int i = messages.size() - 1; i >= 0; i--) {
                    Message item = Message.create(messages.get(i));
                    if (item != null) {
                        items.add(item);
                    }
                }
                mAdapter.updateItems(items);
                rvChat.scrollToPosition(mAdapter.getItemCount() - 1);
                // Auto messages go out only after history is shown, so they land below it.
                sendAuto();
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
            }
        });
    }

    private void sendAuto() {
        // The extra must be a List; anything else, or a missing extra, sends nothing.
        Serializable auto = getIntent().getSerializableExtra("auto_bean");
        if (auto instanceof List) {
            for (Object bean : (List<?>) auto) {
                // Each element is turned into a JSON tree to read its content member, so it must
                // serialize to a JSON object; elements without content are skipped.
                JsonElement content = new Gson().toJsonTree(bean).getAsJsonObject().get("content");
                if (content != null) {
                    send(io.rong.message.TextMessage.obtain(content.getAsString()));
                }
            }
        }
    }

    private void showTitle(String remark) {
        // An empty or null remark falls back to the nickname, which requires mBean to be set.
        tvTitle.setText(TextUtils.isEmpty(remark) ? mBean.getNick_name() : remark);
    }

    /**
     * Converts the message, appends it and scrolls to the new last row. It returns the wrapper so
     * callers can find the row again, or null when Message.create does not handle the content.
     */
    private Message add(io.rong.imlib.model.Message message) {
        Message item = Message.create(message);
        if (item != null) {
            mAdapter.addItems(Collections.singletonList(item));
            rvChat.scrollToPosition(mAdapter.getItemCount() - 1);
        }
        return item;
    }

    private void send(MessageContent content) {
        // The message is drawn before any network call, and post then updates that same row.
        post(add(io.rong.imlib.model.Message.obtain(imAccount, content)));
    }

    /**
     * 先问服务器能不能发（拉黑、金币），能发再交给融云；结果都画回这一行
     */
    private void post(Message item) {
        // Only the peer account is sent here; the server's reply alone decides whether RongIM is
        // used.
        OkGo.<LzyResponse<BaseEmptyBean>>post(ApiUrls.CHAT_SEND_MSG)
                .params("chat_im_account", imAccount)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<BaseEmptyBean>>() {
                    @Override
                    public void onError(Response<LzyResponse<BaseEmptyBean>> response) {
                        super.onError(response);
                        // Server error code 100009 opens a PayDialog with second argument 2. Every
                        // error, that code included, also marks the row as failed.
                        if (response.getException() instanceof MyServerException && ((MyServerException) response.getException()).getCode() == 100009) {
                            new PayDialog(ChatActivity.this, 2).show();
                        }
                        item.getMessage().setSentStatus(io.rong.imlib.model.Message.SentStatus.FAILED);
                        refresh(item, item.getMessage());
                    }

                    @Override
                    public void onSuccess(Response<LzyResponse<BaseEmptyBean>> response) {
                        // Whether RongIM succeeds or fails, the row is redrawn with the message
                        // object RongIM passes back.
                        RongIMClient.getInstance().sendMessage(item.getMessage(), null, null, new IRongCallback.ISendMessageCallback() {
                            @Override
                            public void onAttached(io.rong.imlib.model.Message message) {
                            }

                            @Override
                            public void onSuccess(io.rong.imlib.model.Message message) {
                                refresh(item, message);
                            }

                            @Override
                            public void onError(io.rong.imlib.model.Message message, RongIMClient.ErrorCode errorCode) {
                                refresh(item, message);
                            }
                        });
                    }
                });
    }

    private void refresh(Message item, io.rong.imlib.model.Message message) {
        // Rows are found by their wrapper, so a row removed in the meantime, for example by a
        // delete, gives -1 and is left alone.
        int position = mAdapter.getDatas().indexOf(item);
        if (position >= 0) {
            mAdapter.replaceItem(message, position);
        }
    }

    /**
     * 长按菜单（ChatMenuPopWindow）选中的一项
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMenu(ChatMenuBean bean) {
        // Every open chat screen receives this event, so only the resumed one acts; a stale
        // position beyond the list is ignored.
        if (!getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED) || bean.getDataPos() >= mAdapter.getDataSize()) {
            return;
        }
        Message item = mAdapter.getDatas().get(bean.getDataPos());
        io.rong.imlib.model.Message message = item.getMessage();
        // The menu id selects the action: 0 copies, 1 deletes, 2 recalls and 3 resends.
        switch (bean.getId()) {
            case 0:
                ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                // Assumes the content is a text message; the cast fails for any other type.
                clipboard.setPrimaryClip(ClipData.newPlainText("chat", ((io.rong.message.TextMessage) message.getContent()).getContent()));
                ToastUtil.showToast("已复制");
                break;
            case 1:
                RongIMClient.getInstance().deleteMessages(new int[]{message.getMessageId()}, new RongIMClient.ResultCallback<Boolean>() {
                    @Override
                    public void onSuccess(Boolean deleted) {
                        // The row disappears only after RongIM confirms the deletion; on error it
                        // stays.
                        mAdapter.removeItem(item);
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                    }
                });
                break;
            case 2:
                RongIMClient.getInstance().recallMessage(message, "", new RongIMClient.ResultCallback<RecallNotificationMessage>() {
                    @Override
                    public void onSuccess(RecallNotificationMessage notice) {
                        int position = mAdapter.getDatas().indexOf(item);
                        if (position >= 0) {
                            // Rebuilds the row from the same message object once the recall
                            // succeeds.
                            mAdapter.replaceItem(Message.create(message), position);
                        }
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                        ToastUtil.showToast("撤回失败");
                    }
                });
                break;
            case 3:
                // Resend resets the status to SENDING and redraws the row before repeating the
                // server check in post.
                message.setSentStatus(io.rong.imlib.model.Message.SentStatus.SENDING);
                refresh(item, message);
                post(item);
                break;
        }
    }

    /**
     * 别处（礼物、通话提示）发到这个会话的消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSent(io.rong.imlib.model.Message message) {
        // Messages posted on EventBus from other screens are added only when they are addressed to
        // this chat.
        if (message.getTargetId().equals(imAccount)) {
            add(message);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBean event) {
        // The title changes only after the profile has arrived; an empty remark value shows the
        // nickname.
        if ("remark_user".equals(event.getTag()) && mBean != null) {
            showTitle(event.getValue());
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_setting})
    public void onClick(View view) {
        // Back closes the screen; the only other bound id, tv_setting, opens chat settings for
        // this account.
        if (view.getId() == R.id.iv_back) {
            finish();
        } else {
            ChatSettingActivity.launch(this, imAccount);
        }
    }

    private void initInput() {
        input.btnSend.setOnClickListener(v -> {
            // Only trimmed text is sent; whitespace-only input is neither sent nor cleared.
            String text = input.input.getText().toString().trim();
            if (!TextUtils.isEmpty(text)) {
                input.input.setText("");
                send(io.rong.message.TextMessage.obtain(text));
            }
        });
        input.btnEmoticon.setOnClickListener(v -> showPanel(input.emoticonPanel));
        input.btnKeyboard2.setOnClickListener(v -> {
            showPanel(null);
            InputMethodUtil.showSoftInput(input.input);
        });
        input.ivDelBig.setOnClickListener(v -> input.input.backspace());
        input.btnAdd.setOnClickListener(v -> showPanel(input.llMore));
        input.ivVoice.setOnClickListener(v -> {
            // Asks for the microphone permission if it is missing but opens the voice panel
            // anyway; startRecord checks the permission again when the button is pressed.
            if (checkSelfPermission(Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO}, 0);
            }
            showPanel(input.llVoicePanel);
        });
        // A showing keyboard closes every panel, so a panel and the keyboard do not stay open
        // together.
        input.keyboardLayout.setKeyboardListener((isShowing, keyboardHeight) -> {
            if (isShowing) {
                showPanel(null);
            }
        });
        input.btnImage.setOnClickListener(v -> startActivityForResult(new Intent(Intent.ACTION_PICK).setType("image/*"), REQUEST_IMAGE));
        // Gifts and calls do nothing until mBean is loaded.
        input.btnGifts.setOnClickListener(v -> {
            if (mBean != null) {
                new GiftDialog(this).showDialog(imAccount, mBean.getUser_id(), mBean.getNick_name());
            }
        });
        input.btnCallVoice.setOnClickListener(v -> call(false));
        input.btnCallVideo.setOnClickListener(v -> call(true));
        input.cbv.setOnRecordListener(new CircleButtonView.OnRecordListener() {
            @Override
            public void onStart() {
                // The overlay and animation start even if startRecord failed; onFinish then sees a
                // null recorder and only resets the views.
                startRecord();
                voiceSending.getRoot().setVisibility(View.VISIBLE);
                input.lvv.startPlay();
            }

            @Override
            public void onTick(int seconds) {
                input.tvTimeBottom.setText(seconds + "\"");
            }

            @Override
            public void onFinish(int seconds) {
                voiceSending.getRoot().setVisibility(View.GONE);
                input.lvv.stopPlay();
                input.tvTimeBottom.setText("按住说话");
                if (recorder == null) {
                    return;
                }
                try {
                    // stop throws a RuntimeException when nothing usable was recorded, and seconds
                    // is then forced to 0 so the file is discarded.
                    recorder.stop();
                } catch (RuntimeException e) {
                    seconds = 0;
                }
                recorder.release();
                recorder = null;
                // For example, a release at 0 seconds deletes the file and shows a toast, while a
                // release at 3 seconds sends a voice message of duration 3 with the file's uri.
                if (seconds < 1) {
                    voiceFile.delete();
                    ToastUtil.showToast("说话时间太短");
                } else {
                    send(HQVoiceMessage.obtain(Uri.fromFile(voiceFile), seconds));
                }
            }
        });
    }

    private void startRecord() {
        // Without the permission no recorder is created, so onFinish returns early.
        if (checkSelfPermission(Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            ToastUtil.showToast("请允许录音权限");
            return;
        }
        // Each recording gets a new timestamp-named file in the cache dir, holding AAC in the ADTS
        // stream set below.
        voiceFile = new File(getCacheDir(), "voice_" + System.currentTimeMillis() + ".aac");
        recorder = new MediaRecorder();
        try {
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setOutputFile(voiceFile.getAbsolutePath());
            recorder.prepare();
            recorder.start();
        } catch (Exception e) {
            recorder.release();
            recorder = null;
            ToastUtil.showToast("录音失败");
        }
    }

    /**
     * 只开一个面板，再点一次就收起；null 全部收起
     */
    private void showPanel(View panel) {
        // open is false when panel is null or already visible. For example, tapping the emoji
        // button twice opens the panel and then hides it, and tapping add while emoji is open
        // switches to the more panel.
        boolean open = panel != null && panel.getVisibility() != View.VISIBLE;
        for (View view : new View[]{input.emoticonPanel, input.llVoicePanel, input.llMore}) {
            view.setVisibility(open && view == panel ? View.VISIBLE : View.GONE);
        }
        // The emoji and keyboard buttons swap with the emoji panel's visibility, and ivSub and
        // ivAdd follow the more panel.
        boolean emoji = input.emoticonPanel.getVisibility() == View.VISIBLE;
        input.btnEmoticon.setVisibility(emoji ? View.GONE : View.VISIBLE);
        input.btnKeyboard2.setVisibility(emoji ? View.VISIBLE : View.GONE);
        input.ivSub.setVisibility(input.llMore.getVisibility());
        input.ivAdd.setVisibility(input.llMore.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        // The keyboard is hidden only when a panel opened, not when one closed.
        if (open) {
            InputMethodUtil.hideSoftInput(input.input);
        }
    }

    /**
     * 表情面板：每类一页，点了输入到输入框
     */
    private void initEmoji() {
        // There is one pager page per category; the pager asks for pages to be built and removes
        // the ones it drops.
        EmojiCategory[] categories = new IosEmojiProvider().getCategories();
        input.vpEmoji.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return categories.length;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                Emoji[] emojis = categories[position].getEmojis();
                GridView grid = new GridView(ChatActivity.this);
                // Eight emoji per row; the root of item_emoji must be a TextView for
                // ArrayAdapter's default view.
                grid.setNumColumns(8);
                grid.setAdapter(new android.widget.ArrayAdapter<Emoji>(ChatActivity.this, R.layout.item_emoji, emojis) {
                    @NonNull
                    @Override
                    public View getView(int i, @Nullable View convertView, @NonNull ViewGroup parent) {
                        TextView view = (TextView) super.getView(i, convertView, parent);
                        // Shows the emoji's unicode text instead of the toString text ArrayAdapter
                        // would show.
                        view.setText(emojis[i].getUnicode());
                        return view;
                    }
                });
                // Tapping inserts the emoji into the input box; nothing is sent until the send
                // button is pressed.
                grid.setOnItemClickListener((parent, view, i, id) -> input.input.input(emojis[i]));
                container.addView(grid);
                return grid;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
    }

    private void call(boolean video) {
        if (mBean != null) {
            // Calls use the peer's user id, not the IM account, and are skipped until mBean is
            // loaded.
            CallManager.getInstance().startCall(this, mBean.getUser_id(), video);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on a successful pick that returned a uri, which is sent as a custom image
        // message holding the uri string.
        if (requestCode == REQUEST_IMAGE && resultCode == RESULT_OK && data != null && data.getData() != null) {
            send(new CustomImageBean(data.getData().toString()));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the EventBus registration made in init, cancels requests tagged with this
        // screen, releases a recording that is still running, and finally clears the receive
        // listener.
        EventBus.getDefault().unregister(this);
        OkGo.getInstance().cancelTag(this);
        if (recorder != null) {
            recorder.release();
            recorder = null;
        }
        RongIMClient.setOnReceiveMessageListener(null);
    }
}
