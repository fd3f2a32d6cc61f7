/*
 * Copies one chunk, numbered from 1, of a file into an output stream; every chunk except the last
 * is 10240 bytes. The constructor fixes the chunk length, and writeChunk reads that span through a
 * RandomAccessFile. writeChunk closes both the file and the destination stream, so each stream
 * serves one chunk.
 */
package com.sylador.creditcard.util;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.RandomAccessFile;

public class FileChunkWriter {
	public FileChunkWriter(int chunkCounts, int currentChunkIndex, File file) {
		this.totalChunks = chunkCounts;
		this.chunkIndex = currentChunkIndex;
		this.file = file;
		fileName = file.getName();
		// The last chunk takes what remains: a 25000-byte file in 3 chunks gives 25000 - 2 * 10240
		// = 4520.
		if (this.chunkIndex < chunkCounts) {
			chunkLength = 10240L;
		} else {
			chunkLength = file.length() - (chunkCounts - 1)
					* 10240L;
		}
	}

	/**
	 * 写文件
	 * @throws IOException
	 */
	public void writeChunk(OutputStream destOutputStream) throws IOException {
		// 设置缓冲区大小
		byte[] buf = new byte[1024];
		// 读取文件
		RandomAccessFile fis = new RandomAccessFile(file, "r");
		try {
		long len = 0;
		int nread;
		if (this.chunkIndex == 1) { // 第一块：从文件开头读取“一块”的数据
			// For 10240 bytes the loop runs ten times (len 0 to 9216) and reaches 10240, so the
			// tail read asks for zero bytes. A 3000-byte chunk gets two full blocks and a 952-byte
			// tail.
			while (len <= chunkLength - 1024) {
				nread = fis.read(buf, 0, 1024);
				len += 1024;
				destOutputStream.write(buf, 0, nread);
				MessageUtil.logTagged("ff",destOutputStream.toString());
			}
			if (len <= chunkLength) { // 处理剩余字节
				nread = fis.read(buf, 0, (int) (chunkLength - len));
				destOutputStream.write(buf, 0, nread);
			}
		} else if (this.chunkIndex < this.totalChunks) { // 中间的块：读取一整块的数据
			// Middle chunks start at (index - 1) * 10240; chunk 3 starts at byte 20480.
			fis.seek((long)((this.chunkIndex - 1))* 10240L);// 读取位置指针定位到当前块的开头
			while (len <= chunkLength - 1024) {
				nread = fis.read(buf, 0, 1024);
				len += 1024;
				destOutputStream.write(buf, 0, nread);
			}
			if (len <= chunkLength) { // 处理剩余字节
				nread = fis.read(buf, 0, (int) (chunkLength - len));
				destOutputStream.write(buf, 0, nread);
			}
		} else { // 最后的块：填充一块剩余的内容
			// The last chunk is read until end of file, not by chunkLength.
			fis.seek((long)((this.chunkIndex - 1))* 10240L);// 读取位置指针定位到最后块，之后读到文件末尾
			while ((nread = fis.read(buf, 0, 1024)) != -1) {
				destOutputStream.write(buf, 0, nread);
			}			 
		}
		} finally {
			// The nested finally closes the destination even if closing the file throws.
			try {
				fis.close();
			} finally {
				destOutputStream.close();
			}
		}
	}

	private long chunkLength = 0;
	private String fileName = null;
	private int totalChunks = 0;
	private int chunkIndex = 0;
	private File file = null;
}
