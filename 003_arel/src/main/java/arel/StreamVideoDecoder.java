package arel;

import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.concurrent.ArrayBlockingQueue;

import os.coders.video.ON2Codec;

public class StreamVideoDecoder implements StreamDecoder {
   private ChunkedByteBuffer[] frameSlots;
   private ON2Codec decoder;
   private Hashtable frameCache;
   private int[] pixels;
   private int[] pixelBuffer;
   private Report source;
   private BufferedDisplay renderer;
   private int frameRate;
   private boolean started;
   private int pendingCount;
   private int width;
   private int height;
   private int sizeCode;
   private int startTime;
   private SpanTimer keyIndex;
   private SpanTimer seekIndex;
   private long lastPts;
   private long baseTime;
   private volatile boolean running;
   private volatile boolean stopRequested;
   private ArrayList pendingPackets;
   private ChunkedByteBuffer currentFrame;
   private long nextReadIndex;
   private long lastWriteIndex;
   private boolean firstFrame;
   private long lastSyncTime;
   private int[] tempPixels;
   private long lastDecodeTime;
   private byte[] tempBytes;
   private boolean idle;
   private ArrayBlockingQueue inputQueue;
   private ArrayBlockingQueue outputQueue;
   private Thread readerThread;
   private Thread decodeThread;
   private static ArrayList sharedList;
   private boolean decodingActive;
   private Thread workerThread;
   private long lastReadTime;
   private long lastWriteTime;
   private boolean waiting;
   boolean bigEndian;
   private int[] rgbBuffer;
   private float frameRateScale;
   private long elapsedBase;
   private long elapsedMs;
   private long lastFlushMs;
   private Runnable postTask;
   private int staleCount;
   private boolean eof;
   private String cacheKey;
   private long lastFrameId;
   private boolean videoDetected;
   private static ThreadGroup decodeGroup;
   private static final String[] labels;
   
   public StreamVideoDecoder(Report source) {
      int flag = StateKind.count;
      this.frameSlots = null;
      this.decoder = null;
      this.frameCache = new Hashtable();
      this.pixels = null;
      this.pixelBuffer = null;
      this.source = null;
      this.renderer = null;
      this.frameRate = 0;
      this.started = false;
      this.pendingCount = 0;
      this.width = 0;
      this.height = 0;
      this.sizeCode = 0;
      this.startTime = 0;
      this.keyIndex = null;
      this.seekIndex = null;
      this.lastPts = 0L;
      this.baseTime = 0L;
      this.running = false;
      this.stopRequested = false;
      this.pendingPackets = null;
      this.currentFrame = null;
      this.nextReadIndex = -1L;
      this.lastWriteIndex = -1L;
      this.firstFrame = true;
      this.lastSyncTime = 0L;
      this.tempPixels = null;
      this.lastDecodeTime = 0L;
      this.tempBytes = null;
      this.idle = true;
      this.inputQueue = null;
      this.outputQueue = null;
      this.readerThread = null;
      this.decodeThread = null;
      this.decodingActive = false;
      this.workerThread = null;
      this.lastReadTime = 0L;
      this.lastWriteTime = 0L;
      this.waiting = false;
      this.bigEndian = ByteOrder.nativeOrder() == ByteOrder.BIG_ENDIAN;
      this.rgbBuffer = null;
      this.frameRateScale = 15.0F;
      this.elapsedBase = 0L;
      this.elapsedMs = 0L;
      this.lastFlushMs = -1L;
      this.postTask = null;
      this.staleCount = 0;
      this.eof = false;
      this.cacheKey = null;
      this.lastFrameId = 0L;
      this.videoDetected = false;
      this.started = false;
      this.source = source;
      this.cacheKey = this.source.getChannel().getName();
      this.renderer = this.source.getDisplay();
      this.frameRate = this.source.getFrameRate();
      this.frameCache = new Hashtable();
      if (flag != 0) {
         ++Counter.total;
      }
      
   }
   
   public void addKeyEntry(RecordHeader header) {
      try {
         if (this.keyIndex == null) {
            this.startTime = this.source.getStartTime();
            this.keyIndex = new SpanTimer(this.startTime, this.source.getTimeScale());
         }
         
         this.keyIndex.start(header.size, header.timestamp);
      } catch (Exception e) {
      }
   }
   
   public void addEntries(ByteTask task) {
      int flag = StateKind.count;
      
      try {
         if (this.seekIndex == null) {
            this.startTime = this.source.getStartTime();
            this.seekIndex = new SpanTimer(this.startTime, this.source.getTimeScale());
         }
         
         ArrayList entries = RecordHeader.parseAll(task.getData());
         if (entries != null && !entries.isEmpty()) {
            int index = 0;
            while (true) {
               if (index < entries.size()) {
                  RecordHeader header = (RecordHeader)entries.get(index);
                  this.seekIndex.start(header.size, header.timestamp);
                  ++index;
                  if (flag != 0) {
                     break;
                  }
                  
                  continue;
               }
               
               entries.clear();
               break;
            }
            
            entries = null;
         }
      } catch (Exception e) {
         e.printStackTrace();
      }
   }
   
   private void startDecoding(Message2 message) throws Exception {
      if (decodeGroup == null) {
         decodeGroup = new ThreadGroup(labels[0]);
         decodeGroup.setMaxPriority(10);
      }
      
      this.staleCount = 0;
      this.sizeCode = message.getSizeCode();
      switch(message.getCodecType()) {
      case 3:
         this.videoDetected = true;
      default:
         if (this.videoDetected) {
            this.width = this.widthForSize(this.sizeCode);
            this.height = this.heightForSize(this.sizeCode);
            this.decoder = new ON2Codec((byte)1, this.width, this.height, (int)this.frameRateScale, 3 * (int)this.frameRateScale, this.frameRate);
            this.pixelBuffer = new int[this.width * this.height];
            this.pixels = new int[this.width * this.height];
            this.decodingActive = true;
            this.renderer.unmapBuffer(this.pixels);
            this.decodeThread = new PollingThread(this, decodeGroup, labels[1] + this.source.getChannel().getName() + "");
            this.decodeThread.start();
            if (StateKind.count == 0) {
               return;
            }
         }
         
         if (this.source == null) {
            return;
         }
         
         (new ReadThread(this)).start();
      }
   }
   
   private ChunkedByteBuffer getFrame(int slot) throws Exception {
      ChunkedByteBuffer frame = (ChunkedByteBuffer)this.frameCache.get("" + slot);
      if (frame == null) {
         frame = new ChunkedByteBuffer(slot);
         this.frameCache.put("" + slot, frame);
      }
      
      return frame;
   }
   
   private void decodeFrame(ChunkedByteBuffer frame) throws Exception {
      if (frame == null) {
         return;
      }
      
      byte[] encoded = frame.assembleData();
      if (encoded != null) {
         byte[] decoded = this.decoder.decode(encoded);
         if (RecorderRegistry.isEnabled()) {
            if (!RecorderRegistry.contains(this.cacheKey)) {
               RecorderRegistry.write(this.cacheKey, false, decoded, frame.isFinished());
            }
            
            RecorderRegistry.write(this.cacheKey, true, encoded, frame.isFinished());
         }
         
         if (decoded != null) {
            this.convertPixels(decoded);
            if (!this.started) {
               this.source.interrupt();
               this.started = true;
            }
            
            decoded = null;
         }
      }
      
      encoded = null;
      frame.reset();
      frame = null;
   }
   
   public int getFrameRate() {
      return this.frameRate;
   }
   
   public void flushFrames() {
      int flag = StateKind.count;
      
      try {
         ChunkedByteBuffer frame;
         long frameId;
         do {
            frame = this.nextFrame();
            if (frame != null) {
               frameId = frame.getPosition();
               if (this.lastFrameId != frameId) {
                  this.staleCount = 0;
                  this.decodeFrame(frame);
                  this.lastFrameId = frameId;
                  if (flag == 0) {
                     continue;
                  }
               }
               
               if (this.lastFrameId == frameId) {
                  ++this.staleCount;
                  if (this.staleCount > 100 && flag == 0) {
                     break;
                  }
               }
            }
         } while(frame != null);
         
         if (this.staleCount >= 15) {
            this.source.resetConnection();
         }
      } catch (Exception e) {
         this.renderer.setEnabled(false);
      }
   }
   
   // returns the next frame that is complete and due for display, or null
   private ChunkedByteBuffer nextFrame() throws Exception {
      int flag = StateKind.count;
      if (this.nextReadIndex != -1L && this.frameCache != null) {
         long keyTime = -1L;
         long keyTimestamp = -1L;
         long sampleTime = AudioStream2.lastSampleTime;
         if (this.keyIndex != null && sampleTime != -1L) {
            keyTime = this.keyIndex.elapsed(sampleTime - 200L);
            keyTimestamp = AudioStream2.lastTimestamp;
         }
         
         outer:
         while(true) {
            int slot = (int)(this.nextReadIndex % 100L);
            int nextSlot = (int)((this.nextReadIndex + 1L) % 100L);

            while(true) {
               ChunkedByteBuffer frame = (ChunkedByteBuffer)this.frameCache.get("" + slot);
               ChunkedByteBuffer following = (ChunkedByteBuffer)this.frameCache.get("" + nextSlot);

               while(true) {
                  if (frame == null) {
                     long readIndex = this.nextReadIndex;
                     long writeIndex = this.lastWriteIndex;
                     int order = readIndex < writeIndex ? -1 : (readIndex == writeIndex ? 0 : 1);
                     if (flag != 0) {
                        nextSlot = order;
                        break;
                     }
                     
                     if (order < 0) {
                        ++this.nextReadIndex;
                        slot = (int)(this.nextReadIndex % 100L);
                        int followingSlot = (slot + 1) % 100;
                        frame = (ChunkedByteBuffer)this.frameCache.get("" + slot);
                        following = (ChunkedByteBuffer)this.frameCache.get("" + followingSlot);
                        if (flag == 0) {
                           continue;
                        }
                     }
                  }
                  
                  if (frame == null) {
                     return null;
                  }
                  
                  long backlog = this.lastWriteIndex - this.nextReadIndex;
                  ChunkedByteBuffer result;
                  if (following != null && following.isComplete() || frame.isComplete() || backlog >= 3L) {
                     this.waiting = false;
                     long frameEnd = frame.getLength();
                     long delay;
                     if (keyTime != -1L && frameEnd != -1L) {
                        delay = frameEnd - keyTime - (Platform.currentTime() - keyTimestamp);
                        if (flag != 0) {
                           delay = 0L;
                        }
                     } else {
                        delay = 0L;
                     }
                     
                     if (delay < Platform.getLatency() / 2) {
                        this.frameCache.remove("" + slot);
                        ++this.nextReadIndex;
                        if (this.nextReadIndex > 65534L) {
                           this.nextReadIndex = 0L;
                        }
                        
                        if (frame.isComplete() && (!this.firstFrame || frame.isFinished())) {
                           this.firstFrame = false;
                           return frame;
                        }
                        
                        if (this.nextReadIndex != this.lastWriteIndex) {
                           continue outer;
                        }
                     }
                     
                     result = null;
                     if (flag == 0) {
                        return result;
                     }
                  } else {
                     this.waiting = true;
                     result = null;
                  }
                  
                  return result;
               }
            }
         }
      }
      
      return null;
   }
   
   public void addFrame(Message2 message) throws Exception {
      if (message == null) {
         return;
      }
      
      checkFormat: {
         if (this.decoder == null) {
            int code = message.getSizeCode();
            if (message.getCodecType() != 3 || this.widthForSize(code) != 352 || this.heightForSize(code) != 288) {
               this.source.clearInterrupt();
               this.videoDetected = false;
               this.close();
               message.release();
               message = null;
               return;
            }
            
            this.lastFrameId = -1L;
            this.startDecoding(message);
            if (StateKind.count == 0) {
               break checkFormat;
            }
         }
         
         int code = message.getSizeCode();
         if ((message.getCodecType() != 3 || this.widthForSize(code) != 352 || this.heightForSize(code) != 288) && this.videoDetected) {
            this.source.clearInterrupt();
            this.videoDetected = false;
            this.close();
            message.release();
            message = null;
            return;
         }
      }
      
      if (!this.videoDetected) {
         message.release();
         message = null;
      } else {
         int frameNumber = message.getFrameNumber();
         int slot = frameNumber % 100;
         int chunkIndex = message.getChunkIndex();
         boolean lastChunk = false;
         long timestamp = message.getTimestamp();
         ChunkedByteBuffer frame = this.getFrame(slot);
         frame.setPosition(frameNumber);

         if (message.getKeyFlag() == 1) {
            frame.markFinished();
         }
         
         if (message.getLastFlag() == 1) {
            lastChunk = true;
         }
         
         frame.putChunk(slot, chunkIndex, message.getPayload());
         if (lastChunk) {
            frame.setLength(timestamp);
            frame.setTotalChunks(chunkIndex);
            this.lastWriteIndex = message.getFrameNumber();
            if (this.nextReadIndex == -1L) {
               this.nextReadIndex = this.lastWriteIndex;
            }
         }
         
         message.release();
         message = null;
      }
   }
   
   private void convertPixels(byte[] data) {
      int flag = StateKind.count;
      
      try {
         int offset = 0;
         int pixelIndex = 0;
         int length = data.length;

         while(true) {
            convert: {
               if (offset < length) {
                  int color = -16777216 | (data[offset + 2] & 255) << 16 | (data[offset + 1] & 255) << 8 | data[offset + 0] & 255;
                  if (flag != 0) {
                     break convert;
                  }
                  
                  if (this.bigEndian) {
                     color = Integer.reverseBytes(color);
                  }
                  
                  this.pixels[pixelIndex] = color;
                  ++pixelIndex;
                  offset += 4;
                  if (flag == 0) {
                     continue;
                  }
               }
            }
            
            return;
         }
      } catch (Exception e) {
         this.renderer.setEnabled(false);
      }
   }
   
   public void close() {
      int flag = StateKind.count;
      
      try {
         this.decodeThread = null;
         int waited = 0;

         while(this.decodingActive && waited < 1000) {
            Thread.sleep(1L);
            ++waited;
            if (flag != 0) {
               break;
            }
         }
         
         sharedList = null;
         this.idle = true;
         if (this.keyIndex != null) {
            this.keyIndex.reset();
            this.keyIndex = null;
         }
         
         if (this.seekIndex != null) {
            this.seekIndex.reset();
            this.seekIndex = null;
         }
         
         this.started = false;
         if (this.frameCache != null) {
            Iterator frames = this.frameCache.values().iterator();

            while(true) {
               if (frames.hasNext()) {
                  ((ChunkedByteBuffer)frames.next()).reset();
                  if (flag != 0) {
                     break;
                  }
                  
                  continue;
               }
               
               this.frameCache.clear();
               break;
            }
            
            this.frameCache = null;
         }
         
         this.pixels = null;
         this.pixelBuffer = null;
         if (this.decoder != null) {
            this.decoder.destroyCodec();
            this.decoder = null;
         }
         
         this.source.clearInterrupt();
         this.source = null;
         this.started = false;
      } catch (Exception e) {
      }
   }
   
   private int widthForSize(int code) {
      int flag = StateKind.count;
      int size = 0;
      switch(code) {
      case 0:
         size = 80;
         if (flag == 0) {
            return size;
         }
      case 1:
         size = 128;
         if (flag == 0) {
            return size;
         }
      case 2:
         size = 176;
         if (flag == 0) {
            return size;
         }
      case 3:
         size = 352;
         if (flag == 0) {
            return size;
         }
      case 4:
         size = 640;
         if (flag == 0) {
            return size;
         }
      case 5:
         size = 704;
         return size;
      default:
         return size;
      }
   }
   
   private int heightForSize(int code) {
      int flag = StateKind.count;
      int size = 0;
      switch(code) {
      case 0:
         size = 65;
         if (flag == 0) {
            return size;
         }
      case 1:
         size = 96;
         if (flag == 0) {
            return size;
         }
      case 2:
         size = 144;
         if (flag == 0) {
            return size;
         }
      case 3:
         size = 288;
         if (flag == 0) {
            return size;
         }
      case 4:
         size = 480;
         if (flag == 0) {
            return size;
         }
      case 5:
         size = 576;
         return size;
      default:
         return size;
      }
   }
   
   public void setFrameRate(int frameRate) {
      try {
         if (this.decoder != null) {
            this.frameRate = frameRate;
         }
      } catch (Exception e) {
         e.printStackTrace();
      }
   }
   
   static boolean setDecodingActive(StreamVideoDecoder decoder, boolean active) {
      decoder.decodingActive = active;
      return active;
   }
   
   static float setFrameRateScale(StreamVideoDecoder decoder, float scale) {
      decoder.frameRateScale = scale;
      return scale;
   }
   
   static Thread getDecodeThread(StreamVideoDecoder decoder) {
      return decoder.decodeThread;
   }
   
   static Report getSource(StreamVideoDecoder decoder) {
      return decoder.source;
   }
   
   // decodes the obfuscated string constants
   static {
      String[] values = new String[2];
      char[] chars = "".toCharArray();
      int length = chars.length;
      int index = 0;
      int limit = length;
      int state;
      if (length == 1) {
         state = 0;
      } else {
         state = 1;
      }
      
      while(true) {
         if (state == 0) {
            char[] target = chars;
            int position = index;

            while(true) {
               char c = target[position];
               int key;
               switch(index % 5) {
               case 0:
                  key = 68;
                  break;
               case 1:
                  key = 54;
                  break;
               case 2:
                  key = 112;
                  break;
               case 3:
                  key = 47;
                  break;
               default:
                  key = 22;
                  break;
               }
               
               target[position] = (char)(c ^ key);
               ++index;
               if (limit != 0) {
                  break;
               }
               
               target = chars;
               position = limit;
            }

            state = 1;
            continue;
         }
         
         if (limit <= index) {
            values[0] = (new String(chars)).intern();
            break;
         }
         
         state = 0;
      }
      
      chars = "".toCharArray();
      length = chars.length;
      index = 0;
      limit = length;
      if (length == 1) {
         state = 0;
      } else {
         state = 1;
      }
      
      while(true) {
         if (state == 0) {
            char[] target = chars;
            int position = index;

            while(true) {
               char c = target[position];
               int key;
               switch(index % 5) {
               case 0:
                  key = 68;
                  break;
               case 1:
                  key = 54;
                  break;
               case 2:
                  key = 112;
                  break;
               case 3:
                  key = 47;
                  break;
               default:
                  key = 22;
                  break;
               }
               
               target[position] = (char)(c ^ key);
               ++index;
               if (limit != 0) {
                  break;
               }
               
               target = chars;
               position = limit;
            }

            state = 1;
            continue;
         }
         
         if (limit <= index) {
            values[1] = (new String(chars)).intern();
            break;
         }
         
         state = 0;
      }
      
      labels = values;
      sharedList = null;
      decodeGroup = null;
   }
}
